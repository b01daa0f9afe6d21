package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.CoordinateSystemCode
import java.io.Serializable

/**
 * A missing "type" key yields _4326, but an explicit null "type" stays null.
 */
@JsonClass(generateAdapter = true)
data class Coordinate(
    @EnumLabel(name = "x") val x: Double? = null,
    @EnumLabel(name = "y") val y: Double? = null,
    @EnumLabel(name = "type") val type: CoordinateSystemCode? = CoordinateSystemCode._4326,
    ) : Serializable
