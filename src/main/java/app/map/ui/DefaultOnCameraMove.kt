/*
 * Supplies a camera-move callback that ignores every event and serves as MapboxMap's default.
 */
package app.map.ui

import app.route.map.MapMoveEvent

internal object DefaultOnCameraMove : (MapMoveEvent) -> Unit {
    override fun invoke(it: MapMoveEvent) {
    }
}
