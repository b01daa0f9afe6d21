/*
 * Describes one leg of a connection: the stations at each end, departure and arrival times,
 * optional planned and realtime platforms, delays, extra or cancelled flags, attributes and a
 * path. Moshi maps it by the JSON names given, and it is Serializable, so Java serialization also
 * needs SDName, Attribute and Path to be serializable.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Only the two stations and the two times are required. Every other property is nullable, and the
 * four Boolean flags default to false rather than null when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class CourseElement(
    @Json(name = "fromStation") val fromStation: SDName,
    @Json(name = "toStation") val toStation: SDName,
    @Json(name = "depTime") val depTime: OffsetDateTime,
    @Json(name = "arrTime") val arrTime: OffsetDateTime,
    @Json(name = "fromPlatform") val fromPlatform: String? = null,
    @Json(name = "fromRealtimePlatform") val fromRealtimePlatform: String? = null,
    @Json(name = "toPlatform") val toPlatform: String? = null,
    @Json(name = "toRealtimePlatform") val toRealtimePlatform: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "depDelay") val depDelay: Int? = null,
    @Json(name = "arrDelay") val arrDelay: Int? = null,
    @Json(name = "fromExtra") val fromExtra: Boolean? = false,
    @Json(name = "fromCancelled") val fromCancelled: Boolean? = false,
    @Json(name = "toExtra") val toExtra: Boolean? = false,
    @Json(name = "toCancelled") val toCancelled: Boolean? = false,
    @Json(name = "attributes") val attributes: List<Attribute>? = null,
    @Json(name = "path") val path: Path? = null
): Serializable
