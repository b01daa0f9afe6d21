package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable
import app.transit.ConnectionPreference
import app.transit.SharingChannel

/**
 * Only ticketClass and discount are required in JSON.
 */
@JsonClass(generateAdapter = true)
data class TariffOptimizerTicketVariant(
    @param:EnumLabel(name = "ticketClass") val ticketClass: ConnectionPreference,
    @param:EnumLabel(name = "discount") val discount: SharingChannel,
    @param:EnumLabel(name = "ticketId") val ticketId: Int? = null,
    @param:EnumLabel(name = "kaNummer") val kaNummer: Int? = null,
    @param:EnumLabel(name = "price") val price: Double? = null,
    @param:EnumLabel(name = "currency") val currency: String? = "EUR",
    @param:EnumLabel(name = "shopLink") val shopLink: String? = null,
) : Serializable
