/*
 * Wraps an optional list of region strings, left null when the regions key is absent; Moshi
 * generates its adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffRegionList(
    @param:Json(name = "regions") val regions: List<String>? = null,
) : Serializable
