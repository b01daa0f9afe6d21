package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.LocationType
import java.io.Serializable

/**
 * Field defaults apply only when a caller omits the argument; the JSON adapter builds every
 * instance by passing all twenty values explicitly, so "type", "extra" and "cancelled" defaults
 * are reproduced there by hand.
 */
@JsonClass(generateAdapter = true)
data class JourneySDName(
    @EnumLabel(name = "name") val name: String? = null,
    @EnumLabel(name = "city") val city: String? = null,
    @EnumLabel(name = "combinedName") val combinedName: String? = null,
    @EnumLabel(name = "id") val id: String? = null,
    @EnumLabel(name = "globalId") val globalId: String? = null,
    @EnumLabel(name = "type") val type: LocationType? = LocationType.UNKNOWN,
    @EnumLabel(name = "coordinate") val coordinate: Coordinate? = null,
    @EnumLabel(name = "layer") val layer: Int? = null,
    @EnumLabel(name = "tariffDetails") val tariffDetails: TariffDetails? = null,
    @EnumLabel(name = "serviceTypes") val serviceTypes: List<String>? = null,
    @EnumLabel(name = "hasStationInformation") val hasStationInformation: Boolean? = null,
    @EnumLabel(name = "arrTime") val arrTime: GTITime? = null,
    @EnumLabel(name = "depTime") val depTime: GTITime? = null,
    @EnumLabel(name = "arrDelay") val arrDelay: Int? = null,
    @EnumLabel(name = "depDelay") val depDelay: Int? = null,
    @EnumLabel(name = "extra") val extra: Boolean? = false,
    @EnumLabel(name = "cancelled") val cancelled: Boolean? = false,
    @EnumLabel(name = "attributes") val attributes: List<Attribute>? = null,
    @EnumLabel(name = "platform") val platform: String? = null,
    @EnumLabel(name = "realtimePlatform") val realtimePlatform: String? = null
) : Serializable {
    /**
     * Replaces only the three naming fields and keeps every timing, platform and tariff value, so
     * a renamed stop still carries the same realtime data. Passing null clears a name rather than
     * keeping the old one.
     */
    fun withNames(name: String?, city: String?, combinedName: String?): JourneySDName {
        return this.copy(
            name = name,
            city = city,
            combinedName = combinedName
        )
    }
}
