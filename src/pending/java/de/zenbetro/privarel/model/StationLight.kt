package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * id has no default, so JSON without it cannot produce an instance.
 */
@JsonClass(generateAdapter = true)
data class StationLight(
    @EnumLabel(name = "id") val id: String,
    @EnumLabel(name = "name") val name: String? = null
) : Serializable
