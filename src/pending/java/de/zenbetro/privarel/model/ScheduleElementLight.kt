package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable

/**
 * Reduced schedule element holding only station and line identifiers, all required.
 */
@JsonClass(generateAdapter = true)
data class ScheduleElementLight(
    @EnumLabel(name = "departureStationId") val departureStationId: String,
    @EnumLabel(name = "arrivalStationId") val arrivalStationId: String,
    @EnumLabel(name = "lineId") val lineId: String,
) : Serializable
