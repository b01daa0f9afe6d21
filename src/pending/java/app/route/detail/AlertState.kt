package app.route.detail

/**
 * The disturbance alert of the shown connection as the route detail passes it to its content and
 * to onAlertsClick. No file names a state besides the one the view model starts with.
 */
sealed class AlertState {
    object Initial : AlertState()
}

typealias RouteAlertState = AlertState
