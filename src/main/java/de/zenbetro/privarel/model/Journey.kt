/*
 * Describes one journey by its identifier, its line as a Service and its vehicle category, with an
 * optional realtime flag and path segments that default to null. JourneyJsonAdapter reads and
 * writes it.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.BusLineCategory

@JsonClass(generateAdapter = true)
data class Journey(
    @Json(name = "journeyID")
    val journeyID: String,
    @Json(name = "line")
    val line: Service,
    @Json(name = "vehicleType")
    val vehicleType: BusLineCategory,
    @Json(name = "realtime")
    val realtime: Boolean? = null,
    @Json(name = "segments")
    val segments: List<PathSegment>? = null,
) : Serializable
