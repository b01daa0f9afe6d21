package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.TicketType
import java.io.Serializable

/**
 * Only label is required; requiresPersonType defaults to false, and id, ticketType and
 * levelCombinations default to null.
 */
@JsonClass(generateAdapter = true)
data class TariffKind(
    @param:EnumLabel(name = "label") val label: String,
    @param:EnumLabel(name = "id") val id: Int? = null,
    @param:EnumLabel(name = "requiresPersonType") val requiresPersonType: Boolean? = false,
    @param:EnumLabel(name = "ticketType") val ticketType: TicketType? = null,
    @param:EnumLabel(name = "levelCombinations") val levelCombinations: List<Int>? = null
) : Serializable
