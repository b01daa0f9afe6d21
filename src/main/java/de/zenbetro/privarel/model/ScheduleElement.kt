/*
 * Describes one element of a schedule: required from and to JourneySDName places and a Service
 * line, plus optional paths, attributes, intermediate stops, a service id and shop information,
 * all mapped to JSON by a Moshi-generated adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ScheduleElement(
    @Json(name = "from") val from: JourneySDName,
    @Json(name = "to") val to: JourneySDName,
    @Json(name = "line") val line: Service,
    @Json(name = "paths") val paths: List<Path>? = null,
    @Json(name = "attributes") val attributes: List<Attribute>? = null,
    @Json(name = "extra") val extra: Boolean? = false,
    @Json(name = "cancelled") val cancelled: Boolean? = false,
    @Json(name = "intermediateStops") val intermediateStops: List<JourneySDName>? = null,
    @Json(name = "serviceId") val serviceId: Int? = null,
    @Json(name = "shopInfo") val shopInfo: List<ShopInfo>? = null,
) : Serializable
