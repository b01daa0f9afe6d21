/*
 * Supplies an event callback that ignores every event and serves as MapboxMap's default for
 * onLayerClick.
 */
package app.map.ui

import app.route.map.MapCameraEvent

internal object DefaultOnLayerClick : (MapCameraEvent) -> Unit {
    override fun invoke(it: MapCameraEvent) {
    }
}
