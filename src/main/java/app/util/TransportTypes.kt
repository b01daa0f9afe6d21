package app.util

import app.parcel.TransportType
import app.singleton.PrivarelVehicleType
import de.zenbetro.info.common.line.TransportationType
import de.zenbetro.info.common.line.TransportationTypeConverter

/**
 * The transport type of a line of the cloud's line list: by its short info ("U", "Nachtbus") where
 * that names one, else by its coarse vehicle type (BUS, SHIP, TRAIN; a train without short info
 * stays Unknown), through the stored transport type ids.
 */
fun PrivarelVehicleType.toTransportType(): TransportType {
    val byShortInfo = TransportationType.fromKey(shortInfo)
    val type = if (byShortInfo != TransportationType.Unknown) byShortInfo else TransportationType.fromKey(this.type?.name)
    return TransportationTypeConverter().from(type.code.toLong())
}
