/*
 * Pairs a fare zone type with optional lists of alternative regions; TariffRegionInfoJsonAdapter
 * handles its JSON.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.FareZoneType

/**
 * alternatives defaults to null, both when the key is missing and when it is explicitly null.
 */
@JsonClass(generateAdapter = true)
data class TariffRegionInfo(
    @param:Json(name = "regionType") val regionType: FareZoneType,
    @param:Json(name = "alternatives") val alternatives: List<TariffRegionList>? = null,
) : Serializable
