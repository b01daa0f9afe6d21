package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.ReservationOption
import java.io.Serializable

/**
 * Only tariffName is required, and the other properties keep their declared defaults when absent
 * from the JSON; extraFareType falls back to ReservationOption.NO.
 */
@JsonClass(generateAdapter = true)
data class TariffInfo(
    @param:EnumLabel(name = "tariffName") val tariffName: String,
    @param:EnumLabel(name = "tariffRegions") val tariffRegions: List<TariffRegionInfo>? = null,
    @param:EnumLabel(name = "regionTexts") val regionTexts: List<String>? = null,
    @param:EnumLabel(name = "extraFareType") val extraFareType: ReservationOption? = ReservationOption.NO,
    @param:EnumLabel(name = "ticketInfos") val ticketInfos: List<TicketInfo>? = null,
    @param:EnumLabel(name = "ticketRemarks") val ticketRemarks: String? = null
) : Serializable
