package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Both ends are optional; an open range leaves begin or end null.
 */
@JsonClass(generateAdapter = true) data class TimeRange(
    @EnumLabel(name = "begin") val begin: OffsetDateTime? = null,
    @EnumLabel(name = "end") val end: OffsetDateTime? = null
) : Serializable
