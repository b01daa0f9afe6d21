package app.route.result

/**
 * A failed load of further connections for the results already shown: the results stay, and the
 * screen shows the general route error as a snackbar (PlaceEventCollector's kind 2).
 */
data class RouteGeneralError(val error: Throwable) : RouteResultAction()
