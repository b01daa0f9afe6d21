package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.BusLineType
import java.io.Serializable

/**
 * sublineNumber and vehicleType have no defaults, so both are required in JSON. stationSequence
 * may be absent and becomes null.
 */
@JsonClass(generateAdapter = true)
data class SublineListEntry(
    @EnumLabel(name = "sublineNumber") val sublineNumber: String,
    @EnumLabel(name = "vehicleType") val vehicleType: BusLineType,
    @EnumLabel(name = "stationSequence") val stationSequence: List<StationLight>? = null
) : Serializable
