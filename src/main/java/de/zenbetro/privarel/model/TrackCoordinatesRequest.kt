/*
 * Request body naming the stop points whose track coordinates are wanted, mapped to JSON by a
 * generated Moshi adapter; only stopPointKeys is required, and the other four take the defaults
 * below when their keys are absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TrackCoordinatesRequestCoordinateType
import app.transit.StationFilterMode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackCoordinatesRequest(
        @Json(name = "stopPointKeys")
        val stopPointKeys: List<String>,
        @Json(name = "language") val language: String? = "de",
        @Json(name = "version") val version: Int? = 1,
        @Json(name = "filterType") val filterType: StationFilterMode? = StationFilterMode.NO_FILTER,
        @Json(name = "coordinateType") val coordinateType: TrackCoordinatesRequestCoordinateType? = TrackCoordinatesRequestCoordinateType._4326
) : Serializable
