/*
 * Holds the reply to a timetable query: a result status, the stops and trips covered, the date
 * range, and optional error text and footnotes.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.RouteResultStatus
import java.io.Serializable

/**
 * The three nullable fields fall back to null when their keys are absent; the other five must be
 * present.
 */
@JsonClass(generateAdapter = true)
data class TravelTimetableResponse(
    @Json(name = "returnCode") val returnCode: RouteResultStatus,
    @Json(name = "stations") val stations: List<TravelTimetableStop>,
    @Json(name = "dateFrom") val dateFrom: String,
    @Json(name = "dateTo") val dateTo: String,
    @Json(name = "trips") val trips: List<TravelTimetableTrip>,
    @Json(name = "errorText") val errorText: String? = null,
    @Json(name = "errorDevInfo") val errorDevInfo: String? = null,
    @Json(name = "attributes") val attributes: List<Footnote>? = null,
) : Serializable
