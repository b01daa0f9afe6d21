package app.route.result

import app.route.mode.EmptyResult
import app.route.mode.Route
import app.route.mode.RouteResult
import app.route.mode.SuccessResult
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.coroutines.flow.first

/** Reloads [route] with additional schedules and applies the result to the view model. */
@Suppress("unused")
private suspend fun loadSchedules(
    viewModel: RouteResultViewModel,
    route: Route,
    isNow: Boolean,
    scheduleProvider: ResultState,
) {
    // A null first value of the destination flow means no penalties, so the request is sent with
    // an empty set rather than failing.
    val penalties = viewModel.lazyDest.value.first() ?: emptySet()
    val repository = viewModel.routeRepository

    // Both ends of the pending route must be set before reloading; a missing start or destination
    // throws instead of fetching.
    val result = repository.fetchRouteWithSchedule(
        isNow = isNow,
        route = route,
        start = viewModel.pendingRouteFlow.value?.first
            ?: error("Required value was null."),
        destination = viewModel.pendingRouteFlow.value?.second
            ?: error("Required value was null."),
        place = viewModel.dateTimeState.value,
        penalties = penalties,
    )

    // Empty and plain route results are treated as failures and throw, so only a success reaches
    // the view model.
    when (result) {
        is EmptyResult, is RouteResult -> error("Loading additional schedules failed.")
        is SuccessResult -> {
            val currentSchedules = route.schedules
            val updatedSchedules = result.route.schedules

            // Notify the screen when the reloaded route matches the current one
            if (updatedSchedules == currentSchedules) {
                // The refresh event fires only when the reloaded schedules equal the current ones.
                viewModel.routeOptionEvents.emit(ClearSelection.instance)
            }

            // Apply the reloaded route with the current schedule info
            val scheduleInfos = scheduleProvider.getRecommendedScheduleInfo()
            // The route is applied even when its schedules are unchanged, because forceUpdate is
            // true.
            viewModel.applySchedules(
                route = result.route,
                info = scheduleInfos,
                forceUpdate = true,
            )
        }
        else -> return
    }
}
