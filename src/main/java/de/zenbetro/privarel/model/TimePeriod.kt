/*
 * Holds a required begin and end as plain strings, kept exactly as given with no parsing into
 * times.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true) data class TimePeriod(
    @Json(name="begin") val begin: String,
    @Json(name="end") val end: String
): Serializable
