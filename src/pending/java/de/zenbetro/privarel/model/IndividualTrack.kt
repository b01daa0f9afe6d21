package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transit.TrackType
import java.io.Serializable

/** Track of an individual route with its type, time and length. */
@JsonClass(generateAdapter = true)
data class IndividualTrack(
    @Json(name = "type") val type: TrackType,
    @Json(name = "time") val time: Int? = null,
    @Json(name = "length") val length: Int? = null,
) : Serializable
