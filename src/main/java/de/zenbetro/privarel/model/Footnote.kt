/*
 * Pairs a required note string with an optional integer id, mapped from JSON and
 * Java-serializable.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Footnote(
    @Json(name = "note") val note: String,
    @Json(name = "id") val id: Int? = null
) : Serializable
