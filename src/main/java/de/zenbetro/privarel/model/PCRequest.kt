/*
 * Request body that carries language, version, filter type and an optional postalCode, converted
 * to JSON by a generated Moshi adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.PCRequestFilterType
import java.io.Serializable

/**
 * Defaults apply both in code and for absent JSON fields: "de", version 1 and NO_FILTER, while an
 * explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class PCRequest(
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: PCRequestFilterType? = PCRequestFilterType.NO_FILTER,
    @Json(name = "postalCode") val postalCode: Int? = null,
) : Serializable
