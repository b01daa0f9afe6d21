package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * label and requiredRegionType have no defaults and are required; only id may be omitted,
 * defaulting to null.
 */
@JsonClass(generateAdapter = true)
data class TariffLevel(
    @param:EnumLabel(name = "label") val label: String,
    @param:EnumLabel(name = "requiredRegionType")
    val requiredRegionType: RequiredRegionType,
    @param:EnumLabel(name = "id") val id: Int? = null
) : Serializable
