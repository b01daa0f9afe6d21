package app.journey.search

import android.content.Context
import app.clock.TimestampSource
import app.dispatchers.DispatcherProvider
import app.geocode.AddressLookup
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.places.Contact
import app.places.LocationSource
import app.places.PlaceType
import app.privarel.init.PrivarelInitializer
import app.route.mode.IndividualRoute
import app.route.mode.Route
import app.route.mode.RouteOutcome
import app.route.mode.DesiredCarrierOption
import app.route.mode.DesiredTypeOption
import app.route.mode.RouteOption
import app.route.mode.ToDestByOption
import app.route.mode.ToStartByOption
import app.transit.TransportKind
import app.transit.GRRequestToDestBy
import announcement.fetch.FilterPredicate
import app.routing.Footpath
import app.transit.BicycleProfile
import app.transit.TransportMode
import announcement.fetch.AnnouncementRepository
import com.squareup.moshi.Moshi
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import de.zenbetro.info.repositories.repository.privarel.model.route.ContinuousSearch
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.privarel.api.CheckNameControllerApi
import de.zenbetro.privarel.api.DepartureListControllerApi
import de.zenbetro.privarel.api.GetRouteControllerApi
import de.zenbetro.privarel.api.IndividualRouteControllerApi
import de.zenbetro.privarel.model.CNRequest
import de.zenbetro.privarel.model.CNResponse
import de.zenbetro.privarel.model.DLRequest
import de.zenbetro.privarel.model.DLResponse
import de.zenbetro.privarel.model.ContSearchByServiceId
import de.zenbetro.privarel.model.GRRequest
import de.zenbetro.privarel.model.GRResponse
import de.zenbetro.privarel.model.GTITime
import de.zenbetro.privarel.model.IndividualRouteRequest
import de.zenbetro.privarel.model.IndividualRouteResponse
import de.zenbetro.privarel.model.Penalty
import de.zenbetro.privarel.model.SDName
import departures.Departure
import geofoxapi.PrivarelApiClient
import app.privarel.init.PrivarelInitializer as InitRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDate
import kotlinx.datetime.toJavaLocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The journey planner repository: route, walking and cycling searches and name and coordinate
 * look-ups, sent through the privarel REST client and mapped to the app's places and routes.
 */
class PrivarelRepositoryImpl(
    val context: Context,
    val moshi: Moshi,
    apiClient: PrivarelApiClient,
    val dispatchers: DispatcherProvider,
    val initializer: InitRepository,
    val database: HvvDatabase,
    val config: AppConfig,
    val geocoder: AddressLookup,
    val announcementRepository: AnnouncementRepository,
    val ntpTime: TimestampSource,
) : CoordinateLookup {

    private val routeApi = apiClient.createService(GetRouteControllerApi::class.java)
    private val checkNameApi = apiClient.createService(CheckNameControllerApi::class.java)
    private val individualRouteApi = apiClient.createService(IndividualRouteControllerApi::class.java)
    private val departureListApi = apiClient.createService(DepartureListControllerApi::class.java)

    // Coordinate look-ups run one at a time (the splash, the deeplinks and the favourites sync may
    // ask at once).
    private val coordinateMutex = Mutex()

    /** The clock of the search pieces: the NTP-backed time source under its callers' names. */
    val clock: TimestampSource get() = ntpTime
    val timeSource: TimestampSource get() = ntpTime

    override suspend fun getRoute(
        from: LocationSource,
        to: LocationSource,
        via: Place?,
        time: LocalDateTime,
        isDeparture: Boolean,
        filters: Set<Any>?,
    ): RouteOutcome = coroutineScope {
        ScheduleSearch(this@PrivarelRepositoryImpl, time, from, to, via, isDeparture, filters)(this) as RouteOutcome
    }

    override suspend fun fetchRouteWithSchedule(
        isNow: Boolean,
        route: Route,
        start: LocationSource,
        destination: LocationSource,
        place: Place?,
        penalties: Set<Any>?,
    ): RouteOutcome = coroutineScope {
        ContinuousScheduleSearch(isNow, this@PrivarelRepositoryImpl, route, start, destination, place, penalties)(this) as RouteOutcome
    }

    override suspend fun getFootpathRoute(from: LocationSource, to: LocationSource, time: LocalDateTime, isDeparture: Boolean): IndividualRoute? =
        FootRouteCoroutine(from, to, this, time, !isDeparture)()?.firstOrNull()

    override suspend fun getBicycleRoute(from: LocationSource, to: LocationSource, time: LocalDateTime, isDeparture: Boolean): IndividualRoute? =
        BikeRouteCoroutine(from, to, this, time, !isDeparture)()?.firstOrNull()

    // The service period is what the init request stored; without it any date counts as served.
    override fun getBeginningOfServiceDate(): LocalDate =
        ((initializer as PrivarelInitializer).preferences.sharedPreferences.getString("key_begin_of_service", null)
            ?.let { with(PrivarelInitializer) { it.parseDate() } } ?: PrivarelInitializer.MIN_DATE).toJavaLocalDate()

    override fun getEndOfServiceDate(): LocalDate =
        ((initializer as PrivarelInitializer).preferences.sharedPreferences.getString("key_end_of_service", null)
            ?.let { with(PrivarelInitializer) { it.parseDate() } } ?: PrivarelInitializer.MAX_DATE).toJavaLocalDate()

    override suspend fun resolveCoordinate(coordinate: Coordinate, placeType: PlaceType?): Place? =
        lookupCoordinate(coordinate, placeType)

    /** The nearest named place at [coordinate], as the journey planner's checkName finds it. */
    suspend fun lookupCoordinate(coordinate: Coordinate, placeType: PlaceType?): Place? = coordinateMutex.withLock {
        searchSdNames(
            SDName(type = app.transit.PlaceType.COORDINATE, coordinate = coordinate.toPrivarelModel()),
            maxList = 1,
        ).results.orEmpty().firstNotNullOfOrNull {
            it.toPlace(context = context, placeType = placeType)
        }
    }

    override suspend fun searchLocations(query: String): List<Place> = locationSearch(query, null)

    suspend fun searchSdNames(sdName: SDName, maxList: Int? = null): CNResponse =
        checkNameApi.checkName(CNRequest(theName = sdName, maxList = maxList))

    /** The name search under the station look-up's name: checkName with at most [maxList] results. */
    suspend fun searchCoordinates(sdName: SDName, maxList: Int?): CNResponse = searchSdNames(sdName, maxList)

    /** The stations within [radius] metres of [coordinate], as checkName finds them. */
    suspend fun getNearbyStations(coordinate: Coordinate, radius: Int): CNResponse = checkNameApi.checkName(
        CNRequest(
            theName = SDName(type = app.transit.PlaceType.STATION, coordinate = coordinate.toPrivarelModel()),
            maxDistance = radius,
        )
    )

    /** The places checkName finds for [sdName], at most [maxList]; names without a place are dropped. */
    suspend fun findPlaces(sdName: SDName, maxList: Int): List<Place> =
        searchSdNames(sdName, maxList).results.orEmpty().mapNotNull {
            it.toPlace(context = context, placeType = null)
        }

    /** The stations checkName finds for [sdName] within [radius] metres. */
    suspend fun getNearbyNames(sdName: SDName, radius: Int): CNResponse =
        checkNameApi.checkName(CNRequest(theName = sdName, maxDistance = radius))

    /** The places [locality] stands for: those found for a contact's address, or the place itself. */
    suspend fun resolve(locality: LocationSource): List<Place> = when (locality) {
        is Contact -> searchLocations(locality.address)
        is Place -> listOf(locality)
        else -> emptyList()
    }

    /** The station [id] as a place (the via of a deeplink). */
    suspend fun findPlaceById(id: String, placeType: Any?): Place? = coroutineScope { StationNameSearch(this@PrivarelRepositoryImpl, id)(this) }

    /**
     * The departureList request from now on, at one [station] or at several [stations], over the
     * next [timeOffset] minutes, with realtime data.
     */
    suspend fun getDepartures(station: SDName?, stations: List<SDName>?, timeOffset: Int, maxList: Int): DLResponse {
        val now = ntpTime.toLocalDateTime()
        return departureListApi.departureList(
            DLRequest(
                time = GTITime(date = now.format(gtiDate), time = now.format(gtiTime)),
                station = station,
                stations = stations,
                maxList = maxList,
                maxTimeOffset = timeOffset,
                useRealtime = true,
            )
        )
    }

    /** The departures around [coordinate]; [includeHidden] widens the search to the extended radius. */
    override suspend fun listDepartures(coordinate: Coordinate, includeHidden: Boolean): List<Departure> =
        TransitSearchCoroutine(this, coordinate, includeHidden)()

    override suspend fun resolveLocation(privarelId: String): Place? = findPlaceById(privarelId, null)

    override suspend fun queryRoutes(coordinate: Coordinate, place: Place, roundLength: Boolean): Footpath? =
        coroutineScope { IndividualRouteLoader(this@PrivarelRepositoryImpl, coordinate, place, roundLength)(this) }

    /** Departures in the order they leave. */
    val departureComparator: Comparator<Departure> = compareBy { it.departureTimeOffset }

    suspend fun getIndividualRoute(
        origin: List<SDName>,
        destination: List<SDName>,
        transportMode: TransportMode,
        bicycleProfile: BicycleProfile,
    ): IndividualRouteResponse = individualRouteApi.getIndividualRoute(
        IndividualRouteRequest(starts = origin, dests = destination, serviceType = transportMode, profile = bicycleProfile)
    )

    /**
     * The getRoute request. A [startStation] is forced as the start while [from] stays the
     * coordinate; a [continuousSearch] (a loaded route's search state) asks for the schedules
     * before or after it.
     */
    suspend fun requestRoute(
        startStation: SDName? = null,
        from: SDName,
        to: SDName,
        viaPlace: SDName?,
        time: LocalDateTime,
        isDeparture: Boolean,
        filterPlaces: Set<Any>?,
        schedulesBefore: Int,
        schedulesAfter: Int,
        continuousSearch: ContinuousSearch? = null,
    ): GRResponse {
        // The kept route options (the options sheet's models) as the request's options.
        val options = filterPlaces.orEmpty().mapNotNull { (it as? app.routeoptions.RouteOption)?.let(de.zenbetro.info.repositories.repository.privarel.model.route.Penalty.Converter::fromModel) ?: it as? RouteOption }
        return routeApi.getRoute(
            GRRequest(
                start = from,
                dest = to,
                time = GTITime(date = time.format(gtiDate), time = time.format(gtiTime)),
                via = viaPlace,
                timeIsDeparture = isDeparture,
                withPaths = true,
                // the route detail shows each leg's stops
                intermediateStops = true,
                penalties = options.penalties().takeIf { it.isNotEmpty() },
                toStartBy = options.firstOrNull { it is ToStartByOption }?.let { TransportKind.valueOf(it.value) },
                toDestBy = options.firstOrNull { it is ToDestByOption }?.let { GRRequestToDestBy.valueOf(it.value) },
                continousSearch = continuousSearch != null,
                contSearchByServiceId = continuousSearch?.let {
                    ContSearchByServiceId(
                        lineKey = it.lineKey,
                        plannedDepArrTime = GTITime(date = it.plannedDepArrTime.format(gtiDate), time = it.plannedDepArrTime.format(gtiTime)),
                        serviceId = it.serviceId,
                        additionalOffset = it.additionalOffset,
                    )
                },
                schedulesBefore = schedulesBefore,
                schedulesAfter = schedulesAfter,
                forcedStart = startStation,
                returnContSearchData = true,
            )
        )
    }

    /**
     * The penalties of [RouteOption]s: the desired transport types as one penalty of their codes,
     * the carriers alike (e.g. "u,s:10000"), every other option its group and value; the ways to the
     * start and from the destination are fields of their own.
     */
    private fun List<RouteOption>.penalties(): List<Penalty> {
        val types = filterIsInstance<DesiredTypeOption>()
        val carriers = filterIsInstance<DesiredCarrierOption>()
        return listOfNotNull(
            types.firstOrNull()?.let { Penalty(it.group, types.joinToString(",") { t -> FilterPredicate.desiredTypeCode(t) as String } + it.value) },
            carriers.firstOrNull()?.let { Penalty(it.group, carriers.joinToString(",") { c -> FilterPredicate.desiredCarrierCode(c) as String } + it.value) },
        ) + filterNot { it is DesiredTypeOption || it is DesiredCarrierOption || it is ToStartByOption || it is ToDestByOption }
            .map { Penalty(it.group, it.value) }
    }

    /** The search pieces' name for [buildRoute]: the outcome of a getRoute response. */
    suspend fun GRResponse.toRouteResult(
        time: LocalDateTime,
        from: LocationSource,
        to: LocationSource,
        schedulesBefore: Int = 0,
        hasVia: Boolean = false,
        isDeparture: Boolean = true,
        earlierSchedules: List<Schedule>? = null,
        laterSchedules: List<Schedule>? = null,
        schedule: Schedule? = null,
        earlierSearch: ContinuousSearch? = null,
        laterSearch: ContinuousSearch? = null,
    ): RouteOutcome = buildRoute(
        this, time, from, to, schedulesBefore,
        viaRoadPart = laterSchedules, notViaRoadPart = earlierSchedules, nextSchedule = schedule,
        earlierSchedule = earlierSearch, laterSchedule = laterSearch, isDeparturePlan = isDeparture,
    )

    private companion object {
        val gtiDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val gtiTime: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
