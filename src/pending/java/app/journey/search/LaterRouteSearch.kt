/*
 * Requests departures just after a given time between two locations and wraps the response as a
 * route result with no via and no earlier context. The origin is always sent as a coordinate-typed
 * name. When the origin is a station, its station-typed name is also passed as startStation. A
 * contact without a place on either end returns MissingLocation.
 */
package app.journey.search

import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import app.places.Contact
import app.places.LocationSource
import routes.MissingLocation
import app.transit.PlaceType

class LaterRouteSearch(
    private val time: LocalDateTime,
    private val origin: LocationSource,
    private val destination: LocationSource,
    private val repository: PrivarelRepositoryImpl,
    private val filterPlaces: Set<Any>?
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        // For example, 08:15 becomes 08:16, and this shifted time goes to both the request and the
        // result.
        val nextTime = this.time.plusMinutes(1L)

        val fromPlace = when (val locationSource = this.origin) {
            is Contact -> locationSource.place ?: return MissingLocation
            is Place -> locationSource
            else -> throw NoWhenBranchMatchedException()
        }

        val fromName = fromPlace.toSDName()

        // A station origin is passed both as startStation and, retyped, as the coordinate origin;
        // any other origin type leaves startStation null.
        val fromStation = if (fromName.type == PlaceType.STATION) fromName else null
        val from = fromName.copy(type = PlaceType.COORDINATE)

        // A Contact without a place returns MissingLocation; any other LocationSource type throws.
        val toPlace = when (val locationSource = this.destination) {
            is Contact -> locationSource.place ?: return MissingLocation
            is Place -> locationSource
            else -> throw NoWhenBranchMatchedException()
        }

        val to = toPlace.toSDName()

        // With the default of 5, this asks for 4 later schedules, and schedulesBefore is fixed at
        // 0.
        val schedulesAfter = this.repository.config.routeConfig.getRouteInt(5, "additionalSchedulesLater") - 1

        val response = this.repository.requestRoute(
            startStation = fromStation,
            from = from,
            to = to,
            viaPlace = null,
            time = nextTime,
            isDeparture = true,
            filterPlaces = this.filterPlaces,
            schedulesBefore = 0,
            schedulesAfter = schedulesAfter
        )

        // toRouteResult is an extension declared inside the repository
        return with(this.repository) {
            response.toRouteResult(
                time = nextTime,
                from = this@LaterRouteSearch.origin,
                to = this@LaterRouteSearch.destination,
                hasVia = false
            )
        }
    }
}
