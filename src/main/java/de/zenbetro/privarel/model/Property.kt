package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a key-value pair property.
 *
 * @property key The key or identifier of the property.
 * @property value The value associated with the property key, may be null if no value is provided.
 */
@JsonClass(generateAdapter = true)
data class Property(
    @Json(name = "key")
    val key: String,

    @Json(name = "value")
    val value: String? = null
) : Serializable
