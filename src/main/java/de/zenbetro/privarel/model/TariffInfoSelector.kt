/*
 * Carries a tariff name, a tariff-regions flag that defaults to true and a kind list, all optional
 * with defaults, as a Moshi-mapped serializable data class.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffInfoSelector(
    @param:Json(name = "tariff") val tariff: String? = "HVV",
    @param:Json(name = "tariffRegions") val tariffRegions: Boolean? = true,
    @param:Json(name = "kinds") val kinds: List<Int>? = null
) : Serializable
