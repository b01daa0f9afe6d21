/*
 * Receives a MapMoveEvent and drops it; an empty move handler.
 */
package app.map.ui

import app.route.map.MapMoveEvent

public object NoOpInputHandler : Function1<MapMoveEvent, Unit> {
    public override fun invoke(event: MapMoveEvent) {
        return
    }
}
