/*
 * Holds one string key/value pair, converted to and from JSON by a generated Moshi adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MapEntry(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String,
) : Serializable
