/*
 * Serializable subline record with a required number and bus line type, and an optional list of
 * stations defaulting to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.BusLineType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SublineListEntry(
    @Json(name = "sublineNumber") val sublineNumber: String,
    @Json(name = "vehicleType") val vehicleType: BusLineType,
    @Json(name = "stationSequence") val stationSequence: List<StationLight>? = null
) : Serializable
