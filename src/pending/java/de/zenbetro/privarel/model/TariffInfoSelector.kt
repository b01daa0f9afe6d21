package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * All three properties are optional; tariff defaults to "HVV", tariffRegions to true, and kinds to
 * null when missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class TariffInfoSelector(
    @param:EnumLabel(name = "tariff") val tariff: String? = "HVV",
    @param:EnumLabel(name = "tariffRegions") val tariffRegions: Boolean? = true,
    @param:EnumLabel(name = "kinds") val kinds: List<Int>? = null
) : Serializable
