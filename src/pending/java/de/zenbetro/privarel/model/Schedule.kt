package de.zenbetro.privarel.model

import annotations.EnumLabel
import annotations.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Only start and dest are required; a missing one cannot fall back to a default, while every other
 * field becomes null when absent.
 */
@JsonClass(generateAdapter = true)
data class Schedule(
    @EnumLabel(name = "start") val start: SDName,
    @EnumLabel(name = "dest") val dest: SDName,
    @EnumLabel(name = "routeId") val routeId: Int? = null,
    @EnumLabel(name = "time") val time: Int? = null,
    @EnumLabel(name = "footpathTime") val footpathTime: Int? = null,
    @EnumLabel(name = "plannedDepartureTime") val plannedDepartureTime: OffsetDateTime? = null,
    @EnumLabel(name = "realDepartureTime") val realDepartureTime: OffsetDateTime? = null,
    @EnumLabel(name = "plannedArrivalTime") val plannedArrivalTime: OffsetDateTime? = null,
    @EnumLabel(name = "realArrivalTime") val realArrivalTime: OffsetDateTime? = null,
    @EnumLabel(name = "tickets") val tickets: List<Ticket>? = null,
    @EnumLabel(name = "tariffInfos") val tariffInfos: List<TariffInfo>? = null,
    @EnumLabel(name = "scheduleElements") val scheduleElements: List<ScheduleElement>? = null,
    @EnumLabel(name = "contSearchBefore") val contSearchBefore: ContSearchByServiceId? = null,
    @EnumLabel(name = "contSearchAfter") val contSearchAfter: ContSearchByServiceId? = null,
) : Serializable
