/*
 * Accepts a DestinationInfo and ignores it; an empty destination callback.
 */
package app.map.ui

import app.route.map.DestinationInfo

public object NoOpEventHandler : Function1<DestinationInfo, Unit> {
    public override fun invoke(destination: DestinationInfo) {
        return
    }
}
