package de.zenbetro.info.repositories.repository.config.model

import annotations.p_2
import annotations.s_2

/**
 * Only title and description may be missing or null. Version, id, enabled and url are required.
 */
@s_2(generateAdapter = true)
data class ConfigTooltipReleaseNotes(
    @p_2(name = "version")  val version: String,
    @p_2(name = "id") val id: String,
    @p_2(name = "enabled") val enabled: Boolean,
    @p_2(name = "title") val title: MultiLanguageString?,
    @p_2(name = "description") val description: MultiLanguageString?,
    @p_2(name = "url") val url: MultiLanguageString
)
