package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * from, to and line have no defaults, so JSON lacking any of them cannot build an element. extra
 * and cancelled default to false when absent but remain nullable, so readers must handle both
 * false and null.
 */
@JsonClass(generateAdapter = true)
data class ScheduleElement(
    @EnumLabel(name = "from") val from: JourneySDName,
    @EnumLabel(name = "to") val to: JourneySDName,
    @EnumLabel(name = "line") val line: Service,
    @EnumLabel(name = "paths") val paths: List<Path>? = null,
    @EnumLabel(name = "attributes") val attributes: List<Attribute>? = null,
    @EnumLabel(name = "extra") val extra: Boolean? = false,
    @EnumLabel(name = "cancelled") val cancelled: Boolean? = false,
    @EnumLabel(name = "intermediateStops") val intermediateStops: List<JourneySDName>? = null,
    @EnumLabel(name = "serviceId") val serviceId: Int? = null,
    @EnumLabel(name = "shopInfo") val shopInfo: List<ShopInfo>? = null,
) : Serializable
