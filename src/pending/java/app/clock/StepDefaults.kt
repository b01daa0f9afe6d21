package app.clock

import app.parcel.Cable
import app.parcel.NamedTransportType
import app.parcel.Walk
import de.zenbetro.info.repositories.repository.location.Coordinate
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Builds the journey planner's route models (schedule infos, places, steps) from raw schedules.
 */
object StepDefaults {

    /**
     * Joins name and city with a comma, as Place.combinedName does: without a city only the name
     * is used, and without a name the result is null.
     */
    @JvmStatic
    fun joinNameAndCity(name: String?, city: String?): String? =
        name?.let { "$it${city?.let { c -> ", $c" }.orEmpty()}" }

    /**
     * The privarel model's coordinate (x = longitude, y = latitude) as a location; null when
     * either axis is missing.
     */
    @JvmStatic
    fun toCoordinate(coordinate: de.zenbetro.privarel.model.Coordinate): Coordinate? {
        val lng = coordinate.x ?: return null
        val lat = coordinate.y ?: return null
        return Coordinate(lat, lng)
    }

    /**
     * Splits announcements into the current ones (valid from [time] or earlier, or with no
     * begin) and the upcoming ones (beginning after [time]), keeping their order.
     */
    @JvmStatic
    fun splitByTime(
        announcements: Collection<AnnouncementInfo>,
        time: OffsetDateTime,
    ): Pair<List<AnnouncementInfo>, List<AnnouncementInfo>> =
        announcements.partition { it.validity.begin?.isAfter(time) != true }

    /**
     * Wraps [schedule] for display at [now]. Announcement summaries in the sections are swapped
     * for the matching infos of [allAnnouncementInfos] (same privarelId); an empty set keeps the
     * sections' own announcements.
     */
    @JvmStatic
    fun createScheduleInfo(
        schedule: Schedule,
        now: LocalDateTime,
        allAnnouncementInfos: Set<AnnouncementInfo>,
    ): ScheduleInfo {
        val withAnnouncements = if (allAnnouncementInfos.isEmpty()) {
            schedule
        } else {
            schedule.copy(
                sections = schedule.sections.map { section ->
                    section.copy(
                        announcements = section.announcements.mapNotNull { summary ->
                            allAnnouncementInfos.find { it.privarelId == summary.privarelId }
                        },
                    )
                },
            )
        }
        return ScheduleInfo(
            schedule = withAnnouncements,
            durationUntilStartWalking = null,
            durationUntilStartCycling = null,
            durationUntilVehicleDeparture = null,
            startAt = null,
            firstStationSection = null,
            flags = emptySet(),
            lastUpdateTime = now,
            tariffInfo = schedule.tariffInfos.firstOrNull(),
        ).withDurations(now)
    }

    /**
     * Rebuilds [currentScheduleInfo] over [sections] (e.g. after a realtime update of the route
     * tree), with the start, destination and durations taken from the new sections at [time].
     */
    @JvmStatic
    fun buildScheduleInfo(
        sections: List<Section>,
        time: LocalDateTime,
        currentScheduleInfo: ScheduleInfo,
    ): ScheduleInfo {
        val schedule = currentScheduleInfo.schedule
        val first = sections.firstOrNull()
        val last = sections.lastOrNull()
        val startTime = first?.start?.let { it.realtimeDepartureDateTime ?: it.plannedDepartureDateTime }
            ?: schedule.startTime
        val destTime = last?.dest?.let { it.realtimeArrivalDateTime ?: it.plannedArrivalDateTime }
            ?: schedule.destTime
        val updated = schedule.copy(
            sections = sections,
            startTime = startTime,
            destTime = destTime,
            duration = Duration.between(startTime, destTime),
        )
        return currentScheduleInfo.copy(schedule = updated, lastUpdateTime = time).withDurations(time)
    }

    /**
     * Time from [now] to the start on foot (first section a footpath), by bicycle (first section a
     * bicycle leg) and to the first vehicle's departure, each measured to the realtime departure
     * (the planned one when no realtime is known).
     */
    private fun ScheduleInfo.withDurations(now: LocalDateTime): ScheduleInfo {
        val sections = schedule.sections
        fun Section.departure(): LocalDateTime? = start.realtimeDepartureDateTime ?: start.plannedDepartureDateTime
        val first = sections.firstOrNull()
        val firstStation = sections.firstOrNull { it.line.transportationType is NamedTransportType }
        return copy(
            durationUntilStartWalking = first?.takeIf { it.line.transportationType is Cable }
                ?.departure()?.let { Duration.between(now, it) },
            durationUntilStartCycling = first?.takeIf { it.line.transportationType is Walk }
                ?.departure()?.let { Duration.between(now, it) },
            durationUntilVehicleDeparture = firstStation?.departure()?.let { Duration.between(now, it) },
            startAt = first?.departure() ?: schedule.startTime,
            firstStationSection = firstStation,
        )
    }
}
