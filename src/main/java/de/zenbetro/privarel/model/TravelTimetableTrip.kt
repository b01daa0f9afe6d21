/*
 * Groups the parts of one trip together with an optional frequency that defaults to null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TravelTimetableTrip(
    @Json(name = "tripParts") val tripParts: List<TravelTimetableTripPart>,
    @Json(name = "frequency") val frequency: Int? = null,
) : Serializable
