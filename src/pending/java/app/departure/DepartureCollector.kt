package app.departure

import app.compose.ComposableHelpers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transformLatest
import location.LocationFix
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class DepartureCollector(
    private val interval: Long,
    private val shared: Ref.ObjectRef<Any?>,
    private val viewModel: DepartureViewModel,
    private val reviewer: LocationFix,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each tick from the ticker flow passes through the mapping, start step and transform before
     * reaching NavRouteAction; collection runs until the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val ticks = ComposableHelpers.tickerFlow(interval, 0L).conflate()
        // Kind 0 makes MappingFlow cast its arguments to the ref, view model and location fix
        // given here.
        val mapped = MappingFlow(ticks, shared, viewModel, reviewer, 0)
        val started = SharedRefLambda(shared)
        val transformed = dj.z_2(mapped, started, 3).transformLatest(
            DepartureTransformLambda(viewModel, enabled),
        )
        val action = NavRouteAction(viewModel, enabled)
        transformed.collect(action)
    }
}
