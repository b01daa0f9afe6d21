/*
 * Carries request parameters for JSON, defaulting language to "de", version to 1 and filterType to
 * NO_FILTER, while withSublines, dataReleaseID and modificationTypes stay null unless given. Every
 * field is nullable, so a caller may also pass null explicitly.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RouteFilterMode
import app.transit.RouteMode
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LLRequest(
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: RouteFilterMode? = RouteFilterMode.NO_FILTER,
    @Json(name = "withSublines") val withSublines: Boolean? = null,
    @Json(name = "dataReleaseID") val dataReleaseID: String? = null,
    @Json(name = "modificationTypes") val modificationTypes: List<RouteMode>? = null
) : Serializable
