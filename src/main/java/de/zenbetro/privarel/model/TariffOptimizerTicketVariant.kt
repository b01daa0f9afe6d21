/*
 * Holds one ticket variant, with a required class and discount and optional id, number, price,
 * currency and link, and maps JSON names through @Json.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.ConnectionPreference
import app.transit.SharingChannel

/**
 * currency is the only optional with a non-null default, "EUR". It applies only when the key is
 * missing, not when JSON gives an explicit null.
 */
@JsonClass(generateAdapter = true)
data class TariffOptimizerTicketVariant(
    @param:Json(name = "ticketClass") val ticketClass: ConnectionPreference,
    @param:Json(name = "discount") val discount: SharingChannel,
    @param:Json(name = "ticketId") val ticketId: Int? = null,
    @param:Json(name = "kaNummer") val kaNummer: Int? = null,
    @param:Json(name = "price") val price: Double? = null,
    @param:Json(name = "currency") val currency: String? = "EUR",
    @param:Json(name = "shopLink") val shopLink: String? = null,
) : Serializable
