/*
 * Holds one ticket entry read from JSON by a Moshi-generated adapter: the region list, zone type
 * and passenger group are required, and the seven other fields default to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.PassengerGroup
import app.transit.TariffZoneType
import java.io.Serializable

/**
 * Because every default is null, an omitted key and an explicit JSON null give the same result.
 */
@JsonClass(generateAdapter = true)
data class TariffOptimizerTicket(
    @Json(name = "tariffRegions") val tariffRegions: List<String>,
    @Json(name = "regionType") val regionType: TariffZoneType,
    @Json(name = "personType") val personType: PassengerGroup,

    @Json(name = "tariffKindId") val tariffKindId: Int? = null,
    @Json(name = "tariffKindLabel") val tariffKindLabel: String? = null,
    @Json(name = "tariffLevelId") val tariffLevelId: Int? = null,
    @Json(name = "tariffLevelLabel") val tariffLevelLabel: String? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "extraFare") val extraFare: Boolean? = null,
    @Json(name = "centPrice") val centPrice: Int? = null,
) : Serializable
