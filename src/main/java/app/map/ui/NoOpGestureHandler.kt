/*
 * Takes a DestinationInfo and does nothing with it whatsoever.
 */
package app.map.ui

import app.route.map.DestinationInfo

public object NoOpGestureHandler : Function1<DestinationInfo, Unit> {
    public override fun invoke(destination: DestinationInfo) {
        return
    }
}
