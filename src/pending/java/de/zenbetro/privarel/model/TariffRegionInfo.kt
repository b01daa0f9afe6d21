package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable
import app.transit.FareZoneType

/**
 * alternatives may be absent or null. regionType is required.
 */
@JsonClass(generateAdapter = true)
data class TariffRegionInfo(
    @param:EnumLabel(name = "regionType") val regionType: FareZoneType,
    @param:EnumLabel(name = "alternatives") val alternatives: List<TariffRegionList>? = null,
) : Serializable
