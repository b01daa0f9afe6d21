/*
 * Holds three required identifiers for departure station, arrival station and line, mapped to JSON
 * keys of the same names and Java-serializable.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ScheduleElementLight(
    @Json(name = "departureStationId") val departureStationId: String,
    @Json(name = "arrivalStationId") val arrivalStationId: String,
    @Json(name = "lineId") val lineId: String,
) : Serializable
