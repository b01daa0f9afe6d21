/*
 * Serializable label and url pair, both required in JSON.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "label")
    val label: String,
    @Json(name = "url")
    val url: String,
) : Serializable
