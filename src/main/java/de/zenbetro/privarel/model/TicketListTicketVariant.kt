/*
 * Defines the serializable JSON model for one ticket variant: its class, discount and validity
 * dates, plus an optional id, number, price and currency.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RoutePreference
import app.transit.SharingMode
import java.io.Serializable
import java.time.LocalDate

/**
 * The first four parameters have no default, so JSON lacking any of them fails to parse; the last
 * four may be absent, with currency then set to "EUR".
 */
@JsonClass(generateAdapter = true) data class TicketListTicketVariant(
    @Json(name = "ticketClass") val ticketClass: RoutePreference,
    @Json(name = "discount") val discount: SharingMode,
    @Json(name = "validityBegin") val validityBegin: LocalDate,
    @Json(name = "validityEnd") val validityEnd: LocalDate,
    @Json(name = "ticketId") val ticketId: Int? = null,
    @Json(name = "kaNummer") val kaNummer: Int? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "currency") val currency: String? = "EUR") : Serializable
