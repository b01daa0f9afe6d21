package app.departure

import app.helpers.tickerFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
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
     * Each tick from the ticker flow passes through the mapping to a location, which is kept in
     * the shared ref, and loads the departures there; a newer tick replaces a load still running.
     * Collection runs until the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val ticks = tickerFlow(interval, 0L).conflate()
        // Kind 0 makes MappingFlow cast its arguments to the ref, view model and location fix
        // given here.
        val mapped = MappingFlow(ticks, shared, viewModel, reviewer, 0)
        mapped.onEach { shared.element = it }
            .collectLatest { location -> viewModel.loadDepartures(location as LocationFix, enabled) }
    }
}
