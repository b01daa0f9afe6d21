package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Both bounds are required, non-null strings; their format is not checked here.
 */
@JsonClass(generateAdapter = true) data class TimePeriod(
    @EnumLabel(name="begin") val begin: String,
    @EnumLabel(name="end") val end: String
): Serializable
