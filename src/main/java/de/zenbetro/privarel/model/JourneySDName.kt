/*
 * Holds one location entry of a journey as read from or written to JSON, with every field nullable
 * and defaulted. A missing key gives null, LocationType.UNKNOWN for type, or false for extra and
 * cancelled. withNames derives a renamed copy and leaves the rest of the entry as it was.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.LocationType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JourneySDName(
    @Json(name = "name") val name: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "combinedName") val combinedName: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "globalId") val globalId: String? = null,
    @Json(name = "type") val type: LocationType? = LocationType.UNKNOWN,
    @Json(name = "coordinate") val coordinate: Coordinate? = null,
    @Json(name = "layer") val layer: Int? = null,
    @Json(name = "tariffDetails") val tariffDetails: TariffDetails? = null,
    @Json(name = "serviceTypes") val serviceTypes: List<String>? = null,
    @Json(name = "hasStationInformation") val hasStationInformation: Boolean? = null,
    @Json(name = "arrTime") val arrTime: GTITime? = null,
    @Json(name = "depTime") val depTime: GTITime? = null,
    @Json(name = "arrDelay") val arrDelay: Int? = null,
    @Json(name = "depDelay") val depDelay: Int? = null,
    @Json(name = "extra") val extra: Boolean? = false,
    @Json(name = "cancelled") val cancelled: Boolean? = false,
    @Json(name = "attributes") val attributes: List<Attribute>? = null,
    @Json(name = "platform") val platform: String? = null,
    @Json(name = "realtimePlatform") val realtimePlatform: String? = null
) : Serializable {
    /**
     * Replaces all three naming fields together, so passing null for one clears it. Every other
     * field, including the lists and nested objects, is shared with the original through the data
     * class copy.
     */
    fun withNames(name: String?, city: String?, combinedName: String?): JourneySDName {
        return this.copy(
            name = name,
            city = city,
            combinedName = combinedName
        )
    }
}
