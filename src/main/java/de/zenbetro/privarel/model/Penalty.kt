package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a penalty, with its name and value.
 *
 * @property name The name of the penalty.
 * @property value The value of the penalty.
 */
@JsonClass(generateAdapter = true)
data class Penalty(
    @Json(name = "name")
    val name: String,

    @Json(name = "value")
    val value: String
) : Serializable
