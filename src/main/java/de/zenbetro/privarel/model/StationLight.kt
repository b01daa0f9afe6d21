/*
 * Serializable station reference with a required id and a name defaulting to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StationLight(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null
) : Serializable
