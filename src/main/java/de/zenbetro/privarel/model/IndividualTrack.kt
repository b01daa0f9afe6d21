package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.JourneyMode
import java.io.Serializable

/** Track of an individual route with its type, time and length. */
@JsonClass(generateAdapter = true)
data class IndividualTrack(
    @Json(name = "type") val type: JourneyMode,
    @Json(name = "time") val time: Int? = null,
    @Json(name = "length") val length: Int? = null,
) : Serializable
