/*
 * Holds an optional begin and end as offset date-times; either may be null, and both default to
 * null when absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true) data class TimeRange(
    @Json(name = "begin") val begin: OffsetDateTime? = null,
    @Json(name = "end") val end: OffsetDateTime? = null
) : Serializable
