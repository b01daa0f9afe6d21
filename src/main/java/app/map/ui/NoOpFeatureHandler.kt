/*
 * Accepts a MapCameraEvent and discards it without any effect.
 */
package app.map.ui

import app.route.map.MapCameraEvent

public object NoOpFeatureHandler : Function1<MapCameraEvent, Unit> {
    public override fun invoke(event: MapCameraEvent) {
        return
    }
}
