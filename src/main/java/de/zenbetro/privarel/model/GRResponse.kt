/*
 * Data class for a response in which only returnCode is required; every other property defaults to
 * null except realtimeAffected, which defaults to false.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.CommStatus
import java.io.Serializable

/**
 * With generateAdapter = true, Moshi loads GRResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class GRResponse(
    @Json(name = "returnCode") val returnCode: CommStatus,

    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null,

    @Json(name = "schedules") val schedules: List<Schedule>? = null,

    @Json(name = "realtimeSchedules") val realtimeSchedules: List<Schedule>? = null,

    @Json(name = "realtimeAffected") val realtimeAffected: Boolean? = false,
    @Json(name = "individualTrack") val individualTrack: IndividualTrack? = null,
) : Serializable
