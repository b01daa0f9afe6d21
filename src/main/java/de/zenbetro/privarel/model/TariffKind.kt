/*
 * Models a tariff kind as a Moshi-mapped, serializable data class: a required label plus an
 * optional id, a person-type flag defaulting to false, a ticket type and level combinations.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TicketType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffKind(
    @param:Json(name = "label") val label: String,
    @param:Json(name = "id") val id: Int? = null,
    @param:Json(name = "requiresPersonType") val requiresPersonType: Boolean? = false,
    @param:Json(name = "ticketType") val ticketType: TicketType? = null,
    @param:Json(name = "levelCombinations") val levelCombinations: List<Int>? = null
) : Serializable
