package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Both fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Link(
    @EnumLabel(name = "label")
    val label: String,
    @EnumLabel(name = "url")
    val url: String,
) : Serializable
