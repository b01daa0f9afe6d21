/*
 * Moshi data class used as the element type of TicketListResponse.ticketInfos. Only the two labels
 * are required, and every other field is nullable. Most default to null, except selectableRegions,
 * which defaults to 0, and requiredStartStation, which defaults to false.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TariffAreaType
import java.io.Serializable

/**
 * Because tariffKindLabel and tariffLevelLabel have no default, Moshi's generated adapter rejects
 * an entry that lacks either one, which fails the enclosing response.
 */
@JsonClass(generateAdapter = true)
data class TicketListTicketInfos(
    @Json(name = "tariffKindLabel") val tariffKindLabel: String,
    @Json(name = "tariffLevelLabel") val tariffLevelLabel: String,
    @Json(name = "tariffKindID") val tariffKindID: Int? = null,
    @Json(name = "tariffLevelID") val tariffLevelID: Int? = null,
    @Json(name = "tariffGroupID") val tariffGroupID: Int? = null,
    @Json(name = "tariffGroupLabel") val tariffGroupLabel: String? = null,
    @Json(name = "regionType") val regionType: TariffAreaType? = null,
    @Json(name = "selectableRegions") val selectableRegions: Int? = 0,
    @Json(name = "requiredStartStation") val requiredStartStation: Boolean? = false,
    @Json(name = "personInfos") val personInfos: List<PersonInfo>? = null,
    @Json(name = "validityPeriods") val validityPeriods: List<ValidityPeriod>? = null,
    @Json(name = "variants") val variants: List<TicketListTicketVariant>? = null
) : Serializable
