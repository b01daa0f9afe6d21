package app.route.result

import androidx.annotation.StringRes

/** One-off events of the route result screen. */
sealed interface RouteResultEvent {
    /** A message the screen shows as a snackbar and reports. */
    data class Error(@StringRes val messageRes: Int) : RouteResultEvent

    /** The via stop picked on the via search was taken over; the caller clears its result. */
    data object ViaResult : RouteResultEvent
}
