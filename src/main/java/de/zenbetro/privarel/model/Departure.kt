/*
 * Holds one departure entry mapped from JSON keys of the same names: only line is required, and
 * every other field is nullable and defaults to null, except extra and cancelled, which default to
 * false.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Java serialization succeeds only if the non-null nested values are Serializable too.
 */
@JsonClass(generateAdapter = true)
data class Departure(
    @Json(name = "line") val line: Service,
    @Json(name = "directionId") val directionId: Int? = null,
    @Json(name = "timeOffset") val timeOffset: Int? = null,
    @Json(name = "delay") val delay: Int? = null,
    @Json(name = "extra") val extra: Boolean? = false,
    @Json(name = "cancelled") val cancelled: Boolean? = false,
    @Json(name = "serviceId") val serviceId: Int? = null,
    @Json(name = "station") val station: SDName? = null,
    @Json(name = "platform") val platform: String? = null,
    @Json(name = "realtimePlatform") val realtimePlatform: String? = null,
    @Json(name = "attributes") val attributes: List<Attribute>? = null,
) : Serializable
