package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.ConnectionFilterMode2
import java.io.Serializable

/**
 * Every field is nullable with a default, so a JSON object with no keys still yields a request
 * with these defaults.
 */
@JsonClass(generateAdapter = true)
data class TicketListRequest(
    @EnumLabel(name = "language") val language: String? = "de",
    @EnumLabel(name = "version") val version: Int? = 1,
    @EnumLabel(name = "filterType") val filterType: ConnectionFilterMode2? = ConnectionFilterMode2.NO_FILTER,
    @EnumLabel(name = "stationKey") val stationKey: String? = null
) : Serializable
