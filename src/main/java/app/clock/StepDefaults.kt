package app.clock

import android.content.Context
import app.lorrezo.MinusOneMode
import app.lorrezo.OneMode
import app.lorrezo.ZeroMode
import app.places.LocationSource
import app.route.detail.RouteSectionLambda
import app.transit.FareZoneType
import com.squareup.moshi.Moshi
import de.zenbetro.info.repositories.repository.privarel.model.price.Price
import de.zenbetro.info.repositories.repository.privarel.model.route.ContinuousSearch
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffRegion
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo
import de.zenbetro.privarel.model.ContSearchByServiceId
import de.zenbetro.privarel.model.TariffRegionInfo
import java.util.Currency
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
import app.helpers.toSDName
import de.zenbetro.privarel.model.RegionalSDName
import departures.Departure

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
    @JvmStatic
    fun GTITime.toLocalDateTime(): LocalDateTime =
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

    /** A GTI time with the given seconds (the planner's times are whole minutes). */
    @JvmStatic
    fun GTITime.toLocalDateTime(second: Int): LocalDateTime = toLocalDateTime().withSecond(second)

    /**
     * A departure of the journey planner's departure list, counted from [queryTime]: the planned
     * offset and the delay (in seconds) give the expected offset in minutes. The station is the
     * nearby station it was asked for ([startPlace], keeping its distance), else its own station;
     * without a line or station there is no departure. Realtime means the planner knows a delay;
     * it has announcements when one of its attributes is of the announcement type.
     */
    @JvmStatic
    fun de.zenbetro.privarel.model.Departure.toDeparture(
        context: Context,
        config: AppConfig,
        queryTime: LocalDateTime,
        startPlace: RegionalSDName?,
    ): Departure? {
        val service = line.toService(config) ?: return null
        val place = startPlace?.let { nearby -> nearby.toSDName().toPlace(context)?.copy(distance = nearby.distance) }
            ?: station?.toPlace(context) ?: return null
        val planned = timeOffset ?: 0
        val delaySeconds = delay ?: 0
        return Departure(
            service, directionId, place, planned, delaySeconds, planned + delaySeconds / 60, queryTime,
            realtimePlatform ?: platform, cancelled == true, delay != null, serviceId,
            attributes.orEmpty().any { it.types?.contains("ANNOUNCEMENT") == true },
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
     * The route model of a journey planner schedule, or null when it has no usable start,
     * destination or section. Each schedule element becomes a section (RouteSectionLambda kind 1,
     * which drops elements it cannot map); the chosen start and end points stand for the
     * schedule's own ends when they are places. Start and destination times are the realtime
     * ones, else the planned ones, else those of the first and last section. Tariffs keep the
     * planner's JSON beside the mapped tickets. [isDeparturePlan] is not read here.
     */
    @JvmStatic
    fun de.zenbetro.privarel.model.Schedule.toRouteSchedule(
        context: Context,
        moshi: Moshi,
        config: AppConfig,
        startPoint: LocationSource?,
        endPoint: LocationSource?,
        announcements: List<AnnouncementInfo>,
        isDeparturePlan: Boolean,
        now: LocalDateTime,
    ): Schedule? {
        val elements = scheduleElements.orEmpty()
        val toSection = RouteSectionLambda(context, config, announcements, now, 1)
        val sections = elements.mapIndexedNotNull { index, element ->
            toSection.invoke(element, elements.getOrNull(index - 1), elements.getOrNull(index + 1)) as Section?
        }
        if (sections.isEmpty()) return null
        val startPlace = startPoint as? Place ?: start.toPlace(context) ?: return null
        val destPlace = endPoint as? Place ?: dest.toPlace(context) ?: return null
        val first = sections.first().start
        val last = sections.last().dest
        val startTime = (realDepartureTime ?: plannedDepartureTime)?.toLocalDateTime()
            ?: first.realtimeDepartureDateTime ?: first.plannedDepartureDateTime ?: return null
        val destTime = (realArrivalTime ?: plannedArrivalTime)?.toLocalDateTime()
            ?: last.realtimeArrivalDateTime ?: last.plannedArrivalDateTime ?: return null
        val firstStation = sections.firstOrNull { it.line.transportationType is NamedTransportType }
        val lastStation = sections.lastOrNull { it.line.transportationType is NamedTransportType }
        return Schedule(
            start = startPlace,
            startStation = firstStation?.start?.place,
            startStationStep = firstStation?.start,
            startTime = startTime,
            dest = destPlace,
            destStation = lastStation?.dest?.place,
            destStationStep = lastStation?.dest,
            destTime = destTime,
            sections = sections,
            duration = time?.let { Duration.ofMinutes(it.toLong()) } ?: Duration.between(startTime, destTime),
            tariffInfos = tariffInfos.orEmpty().map { it.toTariffInfo(moshi) },
            routeId = routeId,
            continuousSearchBefore = contSearchBefore?.toContinuousSearch(),
            continuousSearchAfter = contSearchAfter?.toContinuousSearch(),
        )
    }

    private fun ContSearchByServiceId.toContinuousSearch() =
        ContinuousSearch(lineKey, plannedDepArrTime.toLocalDateTime(), serviceId, additionalOffset)

    /**
     * The route's tariff of a journey planner tariff: its tickets and regions, with the planner's
     * own JSON kept (privarelTariffInfoJson). The single ticket is the first one listed.
     */
    @JvmStatic
    fun de.zenbetro.privarel.model.TariffInfo.toTariffInfo(moshi: Moshi): TariffInfo {
        val tickets = ticketInfos.orEmpty().map { it.toTicketInfo(tariffRegions.orEmpty()) }
        return TariffInfo(
            singleTicket = tickets.firstOrNull(),
            tickets = tickets,
            regions = tariffRegions.orEmpty().map { region ->
                TariffRegion(
                    regionType = when (region.regionType) {
                        FareZoneType.ZONE -> ZeroMode
                        FareZoneType.RING -> OneMode
                        else -> MinusOneMode
                    },
                    regions = region.alternatives?.firstOrNull()?.regions.orEmpty(),
                    privarelTariffRegionJson = moshi.adapter(TariffRegionInfo::class.java).toJson(region),
                )
            },
            privarelTariffInfoJson = moshi.adapter(de.zenbetro.privarel.model.TariffInfo::class.java).toJson(this),
        )
    }

    /**
     * A ticket: the full price is base plus extra fare, the reduced one exists when a reduced base
     * price does (prices in euros become cents). The ticketing kind and level are the planner's
     * ids; the zones are those of the first region of the ticket's region type.
     */
    private fun de.zenbetro.privarel.model.TicketInfo.toTicketInfo(regions: List<TariffRegionInfo>): TicketInfo {
        val currency = Currency.getInstance(currency ?: "EUR")
        fun price(euros: Double) = Price(Math.round(euros * 100), currency)
        return TicketInfo(
            kindLabel = tariffKindLabel,
            kindId = tariffKindID ?: 0,
            fullPrice = price((basePrice ?: 0.0) + (extraFarePrice ?: 0.0)),
            reducedPrice = reducedBasePrice?.let { price(it + (reducedExtraFarePrice ?: 0.0)) },
            groupLabel = tariffGroupLabel,
            levelLabel = tariffLevelLabel,
            levelId = tariffLevelID ?: 0,
            ticketingKind = tariffKindID?.toString().orEmpty(),
            ticketingLevel = tariffLevelID?.toString().orEmpty(),
            ticketingComfort = null,
            ticketingZones = regions.firstOrNull { it.regionType.name == regionType?.name }
                ?.alternatives?.firstOrNull()?.regions.orEmpty(),
            validityDate = null,
        )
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
