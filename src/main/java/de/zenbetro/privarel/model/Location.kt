/*
 * Serializable description of where a ticket applies. Every field is optional: type defaults to
 * SINGLE_LINE, bothDirections to true, and the rest to null. begin and end are both SDName.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TicketNetworkScope
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "type")
    val type: TicketNetworkScope? = TicketNetworkScope.SINGLE_LINE,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "line")
    val line: Service? = null,
    @Json(name = "begin")
    val begin: SDName? = null,
    @Json(name = "end")
    val end: SDName? = null,
    @Json(name = "bothDirections")
    val bothDirections: Boolean? = true,
) : Serializable
