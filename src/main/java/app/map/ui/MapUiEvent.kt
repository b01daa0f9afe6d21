package app.map.ui

import android.app.PendingIntent

/** One-off requests of the map's view model to the screen, handled by MapUiEventHandler. */
sealed interface MapUiEvent

/** The user's location can't be followed any more (no fix): the camera is left free. */
data object DisableFollow : MapUiEvent

/** The user moved the camera away while it followed the location: the camera is left free. */
data object DisableFollowRequest : MapUiEvent

/** Following the location needs the location permission, which the screen asks for. */
data object RequestLocationPermission : MapUiEvent

/**
 * The location service is off. The screen launches [pendingIntent] (the system dialog that turns
 * it on) or, without one, tells the user that no location could be found.
 */
data class LocationIntentResult<T : PendingIntent>(val pendingIntent: T?) : MapUiEvent
