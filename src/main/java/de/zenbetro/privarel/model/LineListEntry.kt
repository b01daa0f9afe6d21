/*
 * Serializable record for one transit line, read from and written to JSON by
 * LineListEntryJsonAdapter. id and type are required. When absent, the other fields default to
 * null, except exists, which defaults to true.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LineListEntry(
    /** Line identifier */
    @Json(name = "id")
    val id: String,
    /** Line type */
    @Json(name = "type")
    val type: ServiceType,
    @Json(name = "name")
    val name: String? = null,
    /** Abbreviated operator name */
    @Json(name = "carrierNameShort")
    val carrierNameShort: String? = null,
    /** Operator name */
    @Json(name = "carrierNameLong")
    val carrierNameLong: String? = null,
    @Json(name = "sublines")
    val sublines: List<SublineListEntry>? = null,
    @Json(name = "exists")
    val exists: Boolean? = true,
) : Serializable
