/*
 * Drives route reloads from a timer flow that runs from now to the route's time, or to now when no
 * time is given. conflate drops ticks that a slow reload can't keep up with and keeps only the
 * newest one.
 */
package app.route.detail

import app.compose.helpers.ComposableHelpers
import kotlinx.coroutines.flow.conflate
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
    val departureTime = routeTime ?: now
    (ComposableHelpers.timerFlow(now, departureTime, viewModel.dispatcherProvider.io).conflate()).collect(ReloadCoroutine(viewModel, forceRef))
}
