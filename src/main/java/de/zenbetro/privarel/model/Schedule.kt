/*
 * Describes a schedule between a start SDName and a destination SDName. It also carries an
 * optional route id, two integer time values, planned and real departure and arrival times,
 * tickets, tariff information, schedule elements, and two ContSearchByServiceId values named for
 * before and after. It is read and written through Moshi and is also Java Serializable.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * generateAdapter asks Moshi's code generator for an adapter in the style of SDNameJsonAdapter.
 * start and dest have no default, so they are required in the JSON; every other property becomes
 * null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class Schedule(
    @Json(name = "start") val start: SDName,
    @Json(name = "dest") val dest: SDName,
    @Json(name = "routeId") val routeId: Int? = null,
    @Json(name = "time") val time: Int? = null,
    @Json(name = "footpathTime") val footpathTime: Int? = null,
    @Json(name = "plannedDepartureTime") val plannedDepartureTime: OffsetDateTime? = null,
    @Json(name = "realDepartureTime") val realDepartureTime: OffsetDateTime? = null,
    @Json(name = "plannedArrivalTime") val plannedArrivalTime: OffsetDateTime? = null,
    @Json(name = "realArrivalTime") val realArrivalTime: OffsetDateTime? = null,
    @Json(name = "tickets") val tickets: List<Ticket>? = null,
    @Json(name = "tariffInfos") val tariffInfos: List<TariffInfo>? = null,
    @Json(name = "scheduleElements") val scheduleElements: List<ScheduleElement>? = null,
    @Json(name = "contSearchBefore") val contSearchBefore: ContSearchByServiceId? = null,
    @Json(name = "contSearchAfter") val contSearchAfter: ContSearchByServiceId? = null,
) : Serializable
