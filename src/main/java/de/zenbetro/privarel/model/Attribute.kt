/*
 * A labelled value with optional title, plan flag, type list and id. Only value is required; the
 * other properties default to null, and Moshi generates the adapter.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Attribute(
    @param:Json(name = "value")
    val value: String,
    @param:Json(name = "title")
    val title: String? = null,
    @param:Json(name = "isPlanned")
    val isPlanned: Boolean? = null,
    @param:Json(name = "types")
    val types: List<String>? = null,
    @param:Json(name = "id")
    val id: String? = null,
) : Serializable
