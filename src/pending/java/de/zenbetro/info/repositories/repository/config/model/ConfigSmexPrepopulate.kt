package de.zenbetro.info.repositories.repository.config.model

import annotations.p_2
import annotations.s_2

/**
 * Both fields are required. A missing or null key makes parsing fail.
 */
@s_2(generateAdapter = true)
data class ConfigSmexPrepopulate(
    @p_2(name = "type")  val type: String,
    @p_2(name = "id") val id: String
)
