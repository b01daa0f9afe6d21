/*
 * Describes a routes request between a start and a destination SDName; language defaults to "de",
 * version to 1, filterType to NO_FILTER, and via and penalties to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.KeyFilterMode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffOptimizerRoutesRequest(
    @Json(name = "start") val start: SDName,
    @Json(name = "dest") val dest: SDName,
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: KeyFilterMode? = KeyFilterMode.NO_FILTER,
    @Json(name = "via") val via: SDName? = null,
    @Json(name = "penalties") val penalties: List<Penalty>? = null
) : Serializable
