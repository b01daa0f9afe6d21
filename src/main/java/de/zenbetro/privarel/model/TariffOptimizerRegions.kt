/*
 * Carries three optional lists of TariffRegions under the JSON keys zones, rings and counties,
 * each null when its key is absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffOptimizerRegions(
    @Json(name = "zones") val zones: List<TariffRegions>? = null,
    @Json(name = "rings") val rings: List<TariffRegions>? = null,
    @Json(name = "counties") val counties: List<TariffRegions>? = null
) : Serializable
