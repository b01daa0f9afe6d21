/*
 * Describes one tariff of an optimized route: its name, extra-fare type, ticket infos and optional
 * tariff regions.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.OptimizerRouteTariffInfosExtraFareType
import java.io.Serializable

/**
 * The generated adapter fails when tariffName, extraFareType or ticketInfos is missing or null,
 * while an absent tariffRegions becomes null.
 */
@JsonClass(generateAdapter = true)
data class OptimizerRouteTariffInfos(
    @Json(name = "tariffName") val tariffName: String,
    @Json(name = "extraFareType") val extraFareType: OptimizerRouteTariffInfosExtraFareType,
    @Json(name = "ticketInfos") val ticketInfos: List<TariffOptimizerTicketInfos>,
    @Json(name = "tariffRegions") val tariffRegions: List<TariffRegionInfo>? = null,
) : Serializable
