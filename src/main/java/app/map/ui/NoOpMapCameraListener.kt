package app.map.ui

import app.route.map.MapCameraEvent

/**
 * A camera event callback that ignores every event it receives.
 */
internal object NoOpMapCameraListener : (MapCameraEvent) -> Unit {
    override fun invoke(it: MapCameraEvent) {
    }
}
