package app.route.result

import app.route.mode.Route
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel

/**
 * Emits the error as an event, then fetches schedules again for the same request with the flag set
 * to true.
 */
suspend fun errorEmitCoroutine(
    viewModel: RouteResultViewModel,
    error: Throwable,
    request: Route
) {
    // Emitting first lets listeners show the error before the new fetch starts.
    viewModel.routeOptionEvents.emit(
        RouteGeneralError(
            error
        )
    )
    RouteResultViewModel.fetchSchedules(
        viewModel,
        request,
        true
    )
}
