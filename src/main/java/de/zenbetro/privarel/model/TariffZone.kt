/*
 * Holds one tariff zone, its ring and the zones next to it, in a Moshi-annotated,
 * Java-serializable form.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffZone(
    @Json(name = "zone") val zone: String,
    @Json(name = "ring") val ring: String,
    @Json(name = "neighbours") val neighbours: List<String>
) : Serializable
