package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Represents a tariff county with an ID and label.
 *
 * @param id The unique identifier for the tariff county.
 * @param label The display name of the tariff county.
 */
@JsonClass(generateAdapter = true)
data class TariffCounty(
    @EnumLabel(name = "id")
    val id: String,

    @EnumLabel(name = "label")
    val label: String,
) : Serializable
