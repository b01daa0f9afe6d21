package app.clock

import android.content.Context
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.parcel.AknRail
import app.parcel.Bus
import app.parcel.Cable
import app.parcel.ConstantRecord
import app.parcel.DemandTaxi
import app.parcel.ExpressBus
import app.parcel.ExtraFastTrain
import app.parcel.FastTrain
import app.parcel.Ferry
import app.parcel.NamedTransportType
import app.parcel.NightBus
import app.parcel.Regional
import app.parcel.RegionalExpress
import app.parcel.SBahn
import app.parcel.UBahn
import app.parcel.Walk
import app.places.AddressType
import app.places.CoordinateLocationType
import app.places.PlaceType
import app.places.PoiLocationType
import app.places.StationPlaceType
import app.transit.LocationType
import de.zenbetro.info.common.line.TransportationType
import de.zenbetro.info.common.line.TransportationTypeConverter
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.privarel.model.GTITime
import de.zenbetro.privarel.model.JourneySDName
import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.repository.location.Coordinate
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.repositories.repository.privarel.model.route.Step
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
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

    /** The named transport types, found by the label that Place.toSDName writes as a service type. */
    private val namedTransportTypes: List<NamedTransportType> = listOf(
        UBahn, SBahn, AknRail, RegionalExpress, ConstantRecord, Regional, FastTrain, ExtraFastTrain,
        ExpressBus, Bus, NightBus, DemandTaxi, Ferry,
    )

    private val gtiDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /** A GTI time ("dd.MM.yyyy" and "HH:mm") as a local date-time. */
    private fun GTITime.toLocalDateTime(): LocalDateTime =
        LocalDateTime.of(LocalDate.parse(date, gtiDate), LocalTime.parse(time))

    /**
     * The place of a journey planner location: the inverse of Place.toSDName. An empty id stands
     * for the coordinate ("lat,lng"); a location with neither gives no place. Service types are
     * matched to transport types by label, unknown ones dropped. The names are the journey
     * planner's, so [context] is not read.
     */
    @JvmStatic
    fun SDName.toPlace(context: Context): Place? =
        place(name, city, combinedName, id, globalId, coordinate, serviceTypes,
            when (type) {
                app.transit.PlaceType.STATION -> StationPlaceType
                app.transit.PlaceType.ADDRESS -> AddressType
                app.transit.PlaceType.POI -> PoiLocationType
                app.transit.PlaceType.COORDINATE -> CoordinateLocationType
                else -> null
            })

    /** The place of a stop of a schedule element, as [SDName.toPlace]. */
    @JvmStatic
    fun JourneySDName.toPlace(context: Context): Place? =
        place(name, city, combinedName, id, globalId, coordinate, serviceTypes,
            when (type) {
                LocationType.STATION -> StationPlaceType
                LocationType.ADDRESS -> AddressType
                LocationType.POI -> PoiLocationType
                LocationType.COORDINATE -> CoordinateLocationType
                else -> null
            })

    private fun place(
        name: String?, city: String?, combinedName: String?, id: String?, globalId: String?,
        coordinate: de.zenbetro.privarel.model.Coordinate?, serviceTypes: List<String>?, placeType: PlaceType?,
    ): Place? {
        val location = coordinate?.let { toCoordinate(it) }
        val privarelId = id?.takeIf { it.isNotEmpty() } ?: location?.let { "${it.lat},${it.lng}" } ?: return null
        return Place(
            name = name,
            city = city,
            combinedName = combinedName,
            fullName = joinNameAndCity(name, city),
            privarelId = privarelId,
            globalId = globalId,
            coordinate = location,
            transportTypes = serviceTypes?.mapNotNull { type -> namedTransportTypes.find { it.label == type } },
            placeType = placeType,
        )
    }

    /**
     * A step at an individual route's start or end (a footpath or a bicycle ride): the planned
     * times are the given ones, with no delay and no realtime.
     */
    @JvmStatic
    fun SDName.toStep(context: Context, arrivalDateTime: LocalDateTime?, departureDateTime: LocalDateTime?): Step? {
        val place = toPlace(context) ?: return null
        return Step(place, arrivalDateTime, null, 0, departureDateTime, null, 0, false, null, null, false)
    }

    /**
     * A stop of a schedule element as a step: the realtime times are the planned ones plus the
     * delays (in seconds). Only a named transport's stop with a known delay counts as realtime.
     */
    @JvmStatic
    fun JourneySDName.toStep(context: Context, isNamedTransport: Boolean): Step? {
        val place = toPlace(context) ?: return null
        val plannedArrival = arrTime?.toLocalDateTime()
        val plannedDeparture = depTime?.toLocalDateTime()
        return Step(
            place = place,
            plannedArrivalDateTime = plannedArrival,
            realtimeArrivalDateTime = arrDelay?.let { plannedArrival?.plusSeconds(it.toLong()) },
            arrivalDelay = arrDelay?.toLong() ?: 0,
            plannedDepartureDateTime = plannedDeparture,
            realtimeDepartureDateTime = depDelay?.let { plannedDeparture?.plusSeconds(it.toLong()) },
            departureDelay = depDelay?.toLong() ?: 0,
            cancelled = cancelled == true,
            plannedPlatform = platform,
            realtimePlatform = realtimePlatform,
            realtime = isNamedTransport && (arrDelay != null || depDelay != null),
        )
    }

    /** A privarel coordinate, possibly missing, as a location coordinate. */
    @JvmStatic
    fun de.zenbetro.privarel.model.Coordinate?.toLocationCoordinate(): Coordinate? = this?.let { toCoordinate(it) }

    /**
     * The line of a journey planner service. The transport type is found by the service's short
     * info (e.g. "U", "Nachtbus"), else by its simple type (e.g. "BUS", "FOOTPATH"), through the
     * transport type keys and their stored ids; the colour is the configured line colour. lineKey
     * is the service id, lineId its dlid.
     */
    @JvmStatic
    fun de.zenbetro.privarel.model.Service.toService(config: AppConfig): Service? {
        val byShortInfo = TransportationType.fromKey(type.shortInfo)
        val transportationType = if (byShortInfo != TransportationType.Unknown) byShortInfo
            else TransportationType.fromKey(type.simpleType.name)
        val lineType = TransportationTypeConverter().from(transportationType.code.toLong())
        return Service(
            name = name,
            transportationType = lineType,
            lineId = dlid.orEmpty(),
            lineKey = id.orEmpty(),
            origin = origin,
            direction = direction,
            directionId = directionId,
            color = (config as ConfigProviders).contextConfig.colorFor(name, lineType, false),
        )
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
