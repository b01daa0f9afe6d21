/*
 * Describes the body of a timetable query: a schedule, time and date ranges and a day type, plus
 * optional settings whose default values apply when their JSON key is absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transit.ServiceDayType
import app.transit.StopFilterMode
import java.io.Serializable

/**
 * A default applies only when the key is missing; an explicit JSON null sets that field to null.
 */
@JsonClass(generateAdapter = true)
data class TravelTimetableRequest(
    @Json(name = "schedule") val schedule: List<ScheduleElement>,
    @Json(name = "intervalFrom") val intervalFrom: String,
    @Json(name = "intervalTo") val intervalTo: String,
    @Json(name = "dateFrom") val dateFrom: String,
    @Json(name = "dateTo") val dateTo: String,
    @Json(name = "dayType") val dayType: ServiceDayType,
    @Json(name = "language") val language: String? = "de",
    @Json(name = "version") val version: Int? = 1,
    @Json(name = "filterType") val filterType: StopFilterMode? = StopFilterMode.NO_FILTER,
    @Json(name = "penalties") val penalties: List<Penalty>? = null,
    @Json(name = "line") val line: String? = null,
    @Json(name = "returnCompact") val returnCompact: Boolean? = false
) : Serializable
