package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Every property has a default, so an empty JSON object gives regions = null.
 */
@JsonClass(generateAdapter = true)
data class TariffRegionList(
    @param:EnumLabel(name = "regions") val regions: List<String>? = null,
) : Serializable
