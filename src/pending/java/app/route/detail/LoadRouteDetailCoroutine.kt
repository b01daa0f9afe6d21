package app.route.detail

import app.compose.helpers.ComposableHelpers
import app.helpers.FlowUtils
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlin.jvm.internal.Ref

suspend fun loadRouteDetail(
    force: Boolean,
    now: Long,
    routeTime: Long?,
    viewModel: RouteDetailViewModel
) {
    // Handed by reference to the reload coroutine
    val forceRef = Ref.BooleanRef()
    forceRef.element = force
    // A null route time makes the departure time equal to now.
    val departureTime = routeTime ?: now
    (FlowUtils.wrap(ComposableHelpers.timerFlow(now, departureTime, viewModel.dispatcherProvider.io))).collect(ReloadCoroutine(viewModel, forceRef))
}
