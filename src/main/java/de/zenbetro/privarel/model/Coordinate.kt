/*
 * Holds x and y values plus a coordinate system type, all optional, with a Moshi adapter generated
 * for it.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CoordinateSystemCode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Coordinate(
    @Json(name = "x") val x: Double? = null,
    @Json(name = "y") val y: Double? = null,
    @Json(name = "type") val type: CoordinateSystemCode? = CoordinateSystemCode._4326,
    ) : Serializable
