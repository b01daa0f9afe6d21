/*
 * Runs a fresh route search for a chosen time and mode, then converts the response into a route
 * result. It first reads from configuration how many schedules to request before and after the
 * time. Arrival searches, departures at or before now, and future departures each have their own
 * defaults. Next, origin and destination are resolved to places, and a contact without a place
 * ends the search with MissingLocation. The names and counts go to requestRoute, and the same
 * before-count and effective time go to toRouteResult.
 */
package app.journey.search

import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import app.places.Contact
import app.places.LocationSource
import routes.MissingLocation
import util.isSameTime

class ScheduleSearch(
    private val repository: PrivarelRepositoryImpl,
    private val time: LocalDateTime?,
    private val origin: LocationSource,
    private val destination: LocationSource,
    private val via: Place?,
    private val isDeparture: Boolean,
    private val filterPlaces: Set<Any>?
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val now = this.repository.clock.toLocalDateTime()
        val schedulesBefore: Int
        val schedulesAfter: Int

        val schedulesConfig = this.repository.config.routeConfig

        if (!this.isDeparture) {
            // Arrival searches default to 3 schedules before and 1 after, whatever the time.
            schedulesBefore = schedulesConfig.getRouteInt(3, "schedulesBeforeForArrival")
            schedulesAfter = schedulesConfig.getRouteInt(1, "schedulesAfterForArrival")
        } else if (this.time == null || isSameTime(this.time, now) || this.time.isBefore(now)) {
            now.minusMinutes(1L)
            schedulesBefore = 0
            schedulesAfter = schedulesConfig.getRouteInt(4, "schedulesAfterForDepartureInPastOrNow")
        } else {
            // A future departure defaults to 1 schedule before and 3 after.
            schedulesBefore = schedulesConfig.getRouteInt(1, "schedulesBeforeForDepartureInFuture")
            schedulesAfter = schedulesConfig.getRouteInt(3, "schedulesAfterForDepartureInFuture")
        }

        // When no time was given, this takes a new clock reading rather than reusing the now from
        // the count choice above.
        val effectiveTime = this.time ?: this.repository.clock.toLocalDateTime()

        // A Contact without a place returns MissingLocation; any other LocationSource type throws.
        val fromPlace = when (val locationSource = this.origin) {
            is Contact -> locationSource.place ?: return MissingLocation
            is Place -> locationSource
            else -> throw NoWhenBranchMatchedException()
        }

        val toPlace = when (val locationSource = this.destination) {
            is Contact -> locationSource.place ?: return MissingLocation
            is Place -> locationSource
            else -> throw NoWhenBranchMatchedException()
        }

        val filterPlaces = this.filterPlaces
        val isDeparture = this.isDeparture

        val fromSDName = fromPlace.toSDName()
        val toSDName = toPlace.toSDName()
        val viaPlace = this.via?.toSDName()

        val response = this.repository.requestRoute(
            from = fromSDName,
            to = toSDName,
            viaPlace = viaPlace,
            time = effectiveTime,
            isDeparture = isDeparture,
            filterPlaces = filterPlaces,
            schedulesBefore = schedulesBefore,
            schedulesAfter = schedulesAfter
        )

        // toRouteResult is an extension declared inside the repository
        return with(this.repository) {
            // No previous schedules are merged here; only the counts, mode and via flag go with
            // the response.
            response.toRouteResult(
                time = effectiveTime,
                from = this@ScheduleSearch.origin,
                to = this@ScheduleSearch.destination,
                schedulesBefore = schedulesBefore,
                hasVia = this@ScheduleSearch.via != null,
                isDeparture = isDeparture
            )
        }
    }
}
