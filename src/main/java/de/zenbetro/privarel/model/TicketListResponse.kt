package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.QueryStatus
import java.io.Serializable

/**
 * returnCode and ticketInfos have no defaults, so a response without either cannot be built.
 */
@JsonClass(generateAdapter = true)
data class TicketListResponse(
    @Json(name = "returnCode") val returnCode: QueryStatus,
    @Json(name = "ticketInfos") val ticketInfos: List<TicketListTicketInfos>,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null
) : Serializable
