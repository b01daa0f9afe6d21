package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.RoutePreference
import app.transit.SharingMode
import java.io.Serializable
import java.time.LocalDate

/**
 * Dates and the two enum values are required; currency defaults to "EUR" when the key is absent.
 */
@JsonClass(generateAdapter = true) data class TicketListTicketVariant(
    @EnumLabel(name = "ticketClass") val ticketClass: RoutePreference,
    @EnumLabel(name = "discount") val discount: SharingMode,
    @EnumLabel(name = "validityBegin") val validityBegin: LocalDate,
    @EnumLabel(name = "validityEnd") val validityEnd: LocalDate,
    @EnumLabel(name = "ticketId") val ticketId: Int? = null,
    @EnumLabel(name = "kaNummer") val kaNummer: Int? = null,
    @EnumLabel(name = "price") val price: Double? = null,
    @EnumLabel(name = "currency") val currency: String? = "EUR") : Serializable
