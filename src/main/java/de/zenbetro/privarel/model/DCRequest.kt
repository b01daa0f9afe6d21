/*
 * Holds the parameters of a request for a line's connections at a station and time, serialized by
 * Moshi under the given JSON names and also Java Serializable.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ConnectionFilterMode
import app.transit.CoordinateReferenceSystem
import app.transit.TimeRelation
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * lineKey, station and time are required. Every other field is nullable and falls back to the
 * default shown here when its key is absent, for example language "de", version 1 and serviceId
 * -1.
 */
@JsonClass(generateAdapter = true)
data class DCRequest(
    @Json(name = "lineKey") val lineKey: String,
    @Json(name = "station") val station: SDName,
    @Json(name = "time") val time: OffsetDateTime,
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: ConnectionFilterMode? = ConnectionFilterMode.NO_FILTER,
    @Json(name = "direction") val direction: String? = null,
    @Json(name = "origin") val origin: String? = null,
    @Json(name = "serviceId") val serviceId: Int? = -1,
    @Json(name = "segments") val segments: TimeRelation? = TimeRelation.ALL,
    @Json(name = "showPath") val showPath: Boolean? = false,
    @Json(name = "coordinateType") val coordinateType: CoordinateReferenceSystem? = CoordinateReferenceSystem._4326
) : Serializable
