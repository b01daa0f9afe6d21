/*
 * Holds the tariff metadata request; every property has a default, so an empty JSON object yields
 * language "de", version 1 and NO_FILTER.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import app.transit.TripFilterMode

@JsonClass(generateAdapter = true)
data class TariffMetaDataRequest(
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: TripFilterMode? = TripFilterMode.NO_FILTER
) : Serializable
