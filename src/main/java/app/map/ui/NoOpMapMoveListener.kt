package app.map.ui

import app.route.map.MapMoveEvent

/**
 * A map move callback that ignores every event it receives.
 */
internal object NoOpMapMoveListener : (MapMoveEvent) -> Unit {
    override fun invoke(it: MapMoveEvent) {
    }
}
