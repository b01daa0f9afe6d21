/*
 * Holds the request for tariff-zone neighbours, and each field is nullable. Left out, they default
 * to "de", version 1 and NO_FILTER.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.TariffZoneNeighboursRequestFilterType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffZoneNeighboursRequest(
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: TariffZoneNeighboursRequestFilterType? = TariffZoneNeighboursRequestFilterType.NO_FILTER
) : Serializable
