/*
 * Singleton transport-type change listener that ignores both the type and the flag.
 */
package app.departure

import app.parcel.TransportType

internal object NoOpBooleanChangeLambda : (TransportType, Boolean) -> Unit {
    override fun invoke(p1: TransportType, p2: Boolean) = Unit
}
