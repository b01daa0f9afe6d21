package app.journey.search

import app.places.LocationSource
import app.places.PlaceType
import app.route.mode.IndividualRoute
import app.route.mode.Route
import app.route.mode.RouteOutcome
import app.routing.Footpath
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import departures.Departure
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The journey planner as the route screens, the splash, the favourites sync and the location
 * providers see it. PrivarelRepositoryImpl implements it over the privarel REST client.
 */
interface CoordinateLookup {

    /**
     * Connections from [from] to [to] around [time], optionally [via] a place; [isDeparture] tells
     * whether [time] is the departure or the arrival. [filters] are the selected route filters.
     */
    suspend fun getRoute(
        from: LocationSource,
        to: LocationSource,
        via: Place?,
        time: LocalDateTime,
        isDeparture: Boolean,
        filters: Set<Any>?,
    ): RouteOutcome

    /**
     * [route] with the connections before it ([isNow] true) or after it added, searched from [start]
     * to [destination] via [place] with [penalties], as [route]'s earlier or later search continues.
     */
    suspend fun fetchRouteWithSchedule(
        isNow: Boolean,
        route: Route,
        start: LocationSource,
        destination: LocationSource,
        place: Place?,
        penalties: Set<Any>?,
    ): RouteOutcome

    /** The walking alternative, or null when there is none. */
    suspend fun getFootpathRoute(from: LocationSource, to: LocationSource, time: LocalDateTime, isDeparture: Boolean): IndividualRoute?

    /** The cycling alternative, or null when there is none. */
    suspend fun getBicycleRoute(from: LocationSource, to: LocationSource, time: LocalDateTime, isDeparture: Boolean): IndividualRoute?

    /** First day of the timetable period that the journey planner serves. */
    fun getBeginningOfServiceDate(): LocalDate

    /** Last day of the timetable period that the journey planner serves. */
    fun getEndOfServiceDate(): LocalDate

    // Looks up the coordinate with the second argument left at its default (null).
    suspend fun resolveCoordinate(coordinate: Coordinate, placeType: PlaceType? = null): Place?

    /** Places whose name matches [query]. */
    suspend fun searchLocations(query: String): List<Place>

    /** The departures around [coordinate] (the home's nearby departures); [includeHidden] widens the radius. */
    suspend fun listDepartures(coordinate: Coordinate, includeHidden: Boolean): List<Departure>

    /** The place of the journey planner's station [privarelId] (the station screen's station). */
    suspend fun resolveLocation(privarelId: String): Place?

    /** The walking route from [coordinate] to [place]; [roundLength] rounds its length to tens of metres. */
    suspend fun queryRoutes(coordinate: Coordinate, place: Place, roundLength: Boolean): Footpath?
}
