/*
 * Holds one station of a timetable, identified by id. The attributes field may be absent and
 * defaults to null, and wheelchairAccessible defaults to false.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TravelTimetableStop(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: String,
    @Json(name = "attributes") val attributes: List<Footnote>? = null,
    @Json(name = "wheelchairAccessible") val wheelchairAccessible: Boolean? = false,
) : Serializable
