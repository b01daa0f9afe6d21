/*
 * Shared callback that takes a transport type and flag, ignoring both.
 */
package app.home.dashboard

import app.parcel.TransportType

object NoOpBoolAction : (TransportType, Boolean) -> Unit {
    override fun invoke(transportType: TransportType, value: Boolean) {}
}
