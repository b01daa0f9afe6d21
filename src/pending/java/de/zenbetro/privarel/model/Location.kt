package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.TicketNetworkScope
import java.io.Serializable

/**
 * Every field is optional. type defaults to SINGLE_LINE and bothDirections to true, but only when
 * their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @EnumLabel(name = "type")
    val type: TicketNetworkScope? = TicketNetworkScope.SINGLE_LINE,
    @EnumLabel(name = "name")
    val name: String? = null,
    @EnumLabel(name = "line")
    val line: Service? = null,
    @EnumLabel(name = "begin")
    val begin: SDName? = null,
    @EnumLabel(name = "end")
    val end: SDName? = null,
    @EnumLabel(name = "bothDirections")
    val bothDirections: Boolean? = true,
) : Serializable
