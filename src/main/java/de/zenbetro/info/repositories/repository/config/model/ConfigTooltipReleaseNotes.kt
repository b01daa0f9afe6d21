/*
 * Release-notes tooltip as read from config JSON, with title, description and url in two
 * languages. Only title and description may be null.
 */
package de.zenbetro.info.repositories.repository.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class ConfigTooltipReleaseNotes(
    @Json(name = "version")  val version: String,
    @Json(name = "id") val id: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "title") val title: MultiLanguageString?,
    @Json(name = "description") val description: MultiLanguageString?,
    @Json(name = "url") val url: MultiLanguageString
)
