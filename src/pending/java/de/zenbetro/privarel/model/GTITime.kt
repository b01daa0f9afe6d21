package de.zenbetro.privarel.model

import annotations.Json
import annotations.JsonClass
import java.io.Serializable

/**
 * Both fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class GTITime(
    @Json(name = "date") val date: String,
    @Json(name = "time") val time: String,
) : Serializable
