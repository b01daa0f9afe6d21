package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.StationFilterMode
import java.io.Serializable

/** Init request with language, version, filter type and properties. */
@JsonClass(generateAdapter = true)
data class InitRequest(
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: StationFilterMode? = StationFilterMode.NO_FILTER,
    @Json(name = "properties") val properties: List<Property>? = null,
) : Serializable
