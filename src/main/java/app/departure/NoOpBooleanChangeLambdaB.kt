/*
 * Public singleton that receives a transport type and Boolean, then does nothing.
 */
package app.departure

import app.parcel.TransportType

object NoOpBooleanChangeLambdaB : (TransportType, Boolean) -> Unit {
    override fun invoke(p1: TransportType, p2: Boolean) = Unit
}
