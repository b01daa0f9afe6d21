/*
 * Callback over a transport type and a flag that ignores both arguments.
 */
package app.home.dashboard

import app.parcel.TransportType

object NoOpBiConsumer : (TransportType, Boolean) -> Unit {

    override fun invoke(p1: TransportType, p2: Boolean) {
    }
}
