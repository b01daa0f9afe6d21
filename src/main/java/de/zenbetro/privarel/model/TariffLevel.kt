/*
 * Holds a tariff level's label, its required region type and an optional id as a Moshi-mapped
 * serializable data class.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffLevel(
    @param:Json(name = "label") val label: String,
    @param:Json(name = "requiredRegionType")
    val requiredRegionType: RequiredRegionType,
    @param:Json(name = "id") val id: Int? = null
) : Serializable
