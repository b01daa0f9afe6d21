package app.map.ui

/**
 * How the map camera moves: [FollowMode] keeps it centred on the user's location, [NoOpMapCallback]
 * leaves it where the user or a camera fit put it. Java subclasses, so not sealed.
 */
abstract class MapState {
    /** True while the camera follows the user's location; the location button is tinted then. */
    val isTracking: Boolean
        get() = this is FollowMode

    companion object {
        /**
         * A map starts without following the user until the location button is pressed. A getter:
         * a field would read NoOpMapCallback.INSTANCE while that subclass is still initializing.
         */
        @JvmStatic
        val DEFAULT: MapState
            get() = NoOpMapCallback.INSTANCE
    }
}

/** The state a [Map] starts in when its caller gives none. */
val DefaultMapState: MapState
    get() = MapState.DEFAULT

/** The state a [MapboxMap] starts in when its caller gives none. */
val NoOpMapState: MapState
    get() = MapState.DEFAULT
