package app.route.result

import app.route.mode.Route
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel

/**
 * Emits the error as an event, then shows the same request's schedules again as an update.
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
    viewModel.showRouteResponse(
        request,
        true
    )
}
