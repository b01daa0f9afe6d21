/*
 * Moshi data class with four nullable JSON fields; language defaults to "de", version to 1,
 * filterType to NO_FILTER, and stationKey to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TicketListRequestFilterType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TicketListRequest(
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: TicketListRequestFilterType? = TicketListRequestFilterType.NO_FILTER,
    @Json(name = "stationKey") val stationKey: String? = null
) : Serializable
