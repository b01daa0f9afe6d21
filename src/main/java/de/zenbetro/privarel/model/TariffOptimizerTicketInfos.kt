/*
 * Describes a ticket kind with its variants, read from JSON by
 * TariffOptimizerTicketInfosJsonAdapter; only the two labels are required, and the class is
 * Serializable.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TariffArea
import java.io.Serializable

/**
 * Only selectableRegions defaults to 0, so an absent key gives 0 but an explicit JSON null gives
 * null; upsellingTickets nests this same type.
 */
@JsonClass(generateAdapter = true)
data class TariffOptimizerTicketInfos(
    @Json(name = "tariffKindLabel") val tariffKindLabel: String,
    @Json(name = "tariffLevelLabel") val tariffLevelLabel: String,

    @Json(name = "tariffKindID") val tariffKindID: Int? = null,
    @Json(name = "tariffLevelID") val tariffLevelID: Int? = null,
    @Json(name = "tariffGroupID") val tariffGroupID: Int? = null,
    @Json(name = "tariffGroupLabel") val tariffGroupLabel: String? = null,
    @Json(name = "regionType") val regionType: TariffArea? = null,
    @Json(name = "selectableRegions") val selectableRegions: Int? = 0,
    @Json(name = "variants") val variants: List<TariffOptimizerTicketVariant>? = null,
    @Json(name = "upsellingTickets") val upsellingTickets: List<TariffOptimizerTicketInfos>? = null,
) : Serializable
