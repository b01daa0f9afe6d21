/*
 * Describes one ticket offer: type, level and tariff are required strings, while prices, range and
 * remarks are optional.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * When left out at construction, prices, range and remarks are null and currency is "EUR".
 */
@JsonClass(generateAdapter = true)
data class Ticket(
    @Json(name = "type") val type: String,
    @Json(name = "level") val level: String,
    @Json(name = "tariff") val tariff: String,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "reducedPrice") val reducedPrice: Double? = null,
    @Json(name = "currency") val currency: String? = "EUR",
    @Json(name = "range") val range: String? = null,
    @Json(name = "ticketRemarks") val ticketRemarks: String? = null
) : Serializable
