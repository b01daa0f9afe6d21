/*
 * Holds one leg of a trip: from and to station ids, a line id, and from and to times kept as
 * strings, plus optional frequency and attributeIDs that default to null. It is Serializable so it
 * can be serialized within a TravelTimetableTrip.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TravelTimetableTripPart(
    @Json(name = "fromStationId") val fromStationId: String,
    @Json(name = "toStationId") val toStationId: String,
    @Json(name = "lineId") val lineId: String,
    @Json(name = "fromTime") val fromTime: String,
    @Json(name = "toTime") val toTime: String,
    @Json(name = "frequency") val frequency: Int? = null,
    @Json(name = "attributeIDs") val attributeIDs: List<Int>? = null,
) : Serializable
