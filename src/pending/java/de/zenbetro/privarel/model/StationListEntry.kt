package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import app.transit.LineType
import java.io.Serializable

/**
 * exists defaults to true only when absent from the JSON. An explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class StationListEntry(
    @EnumLabel(name = "id") val id: String,
    @EnumLabel(name = "name") val name: String? = null,
    @EnumLabel(name = "city") val city: String? = null,
    @EnumLabel(name = "combinedName") val combinedName: String? = null,
    @EnumLabel(name = "shortcuts") val shortcuts: List<String>? = null,
    @EnumLabel(name = "aliasses") val aliasses: List<String>? = null,
    @EnumLabel(name = "vehicleTypes") val vehicleTypes: List<LineType>? = null,
    @EnumLabel(name = "coordinate") val coordinate: Coordinate? = null,
    @EnumLabel(name = "exists") val exists: Boolean? = true
) : Serializable
