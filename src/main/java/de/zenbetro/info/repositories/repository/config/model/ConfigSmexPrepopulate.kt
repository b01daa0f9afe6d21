/*
 * Holds two required strings, type and id, read from JSON keys of the same names.
 */
package de.zenbetro.info.repositories.repository.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class ConfigSmexPrepopulate(
    @Json(name = "type")  val type: String,
    @Json(name = "id") val id: String
)
