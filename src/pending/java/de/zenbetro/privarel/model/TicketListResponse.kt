package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.QueryStatus
import java.io.Serializable

/**
 * returnCode and ticketInfos have no defaults, so a response without either cannot be built.
 */
@JsonClass(generateAdapter = true)
data class TicketListResponse(
    @EnumLabel(name = "returnCode") val returnCode: QueryStatus,
    @EnumLabel(name = "ticketInfos") val ticketInfos: List<TicketListTicketInfos>,
    @EnumLabel(name = "errorText") val errorText: String? = null,
    @EnumLabel(name = "errorDevInfo") val errorDevInfo: String? = null
) : Serializable
