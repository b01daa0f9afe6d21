package app.route.result

import app.route.mode.PreferenceAny as EmptyResult
import app.route.mode.Route
import app.route.mode.RouteResult
import app.route.mode.SuccessResult
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel

/** Reloads [route] with additional schedules and applies the result to the view model. */
internal suspend fun loadSchedules(
    viewModel: RouteResultViewModel,
    route: Route,
    isNow: Boolean,
    scheduleProvider: ResultState,
) {
    // The options the shown connections were searched with.
    val penalties = viewModel.routeSelectionFlow.value
    val repository = viewModel.privarelRepository

    // Both ends of the pending route must be set before reloading; a missing start or destination
    // throws instead of fetching.
    val result = repository.fetchRouteWithSchedule(
        isNow = isNow,
        route = route,
        start = viewModel.pendingRouteFlow.value?.first
            ?: error("Required value was null."),
        destination = viewModel.pendingRouteFlow.value?.second
            ?: error("Required value was null."),
        place = viewModel.viaState.value,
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
