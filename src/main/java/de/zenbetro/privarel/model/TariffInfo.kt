/*
 * Models one tariff as a Moshi-mapped, serializable data class: a required tariff name plus
 * optional regions, region texts, extra-fare option, ticket infos and remarks.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ReservationOption
import java.io.Serializable

/**
 * Only tariffName has no default, so JSON without it cannot produce an instance.
 */
@JsonClass(generateAdapter = true)
data class TariffInfo(
    @param:Json(name = "tariffName") val tariffName: String,
    @param:Json(name = "tariffRegions") val tariffRegions: List<TariffRegionInfo>? = null,
    @param:Json(name = "regionTexts") val regionTexts: List<String>? = null,
    @param:Json(name = "extraFareType") val extraFareType: ReservationOption? = ReservationOption.NO,
    @param:Json(name = "ticketInfos") val ticketInfos: List<TicketInfo>? = null,
    @param:Json(name = "ticketRemarks") val ticketRemarks: String? = null
) : Serializable
