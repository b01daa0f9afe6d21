/*
 * Loads one more batch of schedules for an existing request, either earlier or later than those
 * already shown, and merges it into a route result. The earlier flag drives every branch. It picks
 * the configured count, the stored continuous-search value, departure or arrival mode, and which
 * side of the old schedules is kept. Origin and destination are resolved to places first, before
 * any repository call.
 */
package app.journey.search

import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import app.places.Contact
import app.places.LocationSource
import routes.MissingLocation
import app.route.mode.Route as ScheduleRequest

class ContinuousScheduleSearch(
    private val earlier: Boolean,
    private val repository: PrivarelRepositoryImpl,
    private val request: ScheduleRequest,
    private val origin: LocationSource,
    private val destination: LocationSource,
    private val via: Place?,
    private val filterPlaces: Set<Any>?
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val count = this.repository.config.routeConfig

        // With the default of 5, an earlier search asks for 4 schedules before the time; a later
        // search leaves this at 0.
        val schedulesBefore = if (this.earlier) count.getRouteInt(5, "additionalSchedulesEarlier") - 1 else 0

        // Mirrors the line above: with the default of 5, a later search asks for 4 schedules after
        // the time and none before.
        val schedulesAfter = if (this.earlier) 0 else count.getRouteInt(5, "additionalSchedulesLater") - 1

        // Each direction continues from its own stored search value on the request.
        val continuousSearch = if (this.earlier) this.request.continuousSearchBefore else this.request.continuousSearchAfter

        // A Contact without a resolved place cannot be routed, so the search returns
        // MissingLocation instead of a result; any other LocationSource type throws.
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

        val scheduleRequest = this.request
        val viaPlace = this.via

        val from = fromPlace.toSDName()
        val to = toPlace.toSDName()
        val viaPlaceSDName = viaPlace?.toSDName()
        val time = scheduleRequest.dateTime
        // An earlier search runs as an arrival search at the request time, and a later search as a
        // departure search.
        val isDeparture = !this.earlier
        val filterPlaces = this.filterPlaces

        val response = this.repository.requestRoute(
            from = from,
            to = to,
            viaPlace = viaPlaceSDName,
            time = time,
            isDeparture = isDeparture,
            filterPlaces = filterPlaces,
            schedulesBefore = schedulesBefore,
            schedulesAfter = schedulesAfter,
            continuousSearch = continuousSearch
        )

        // The already loaded results are kept on the side that is not being extended
        val earlierSchedules = if (isDeparture) scheduleRequest.schedules else null
        val laterSchedules = if (this.earlier) scheduleRequest.schedules else null
        // The stored continuous-search value is also forwarded only for the side not being
        // extended. For example, a later search (isDeparture true) passes continuousSearchBefore
        // and null for laterSearch.
        val earlierSearch = if (isDeparture) scheduleRequest.continuousSearchBefore else null
        val laterSearch = if (this.earlier) scheduleRequest.continuousSearchAfter else null
        val hasVia = viaPlace != null

        // toRouteResult is an extension declared inside the repository
        return with(this.repository) {
            // The original request's recommended schedule is passed on to the new result.
            response.toRouteResult(
                time = scheduleRequest.dateTime,
                from = this@ContinuousScheduleSearch.origin,
                to = this@ContinuousScheduleSearch.destination,
                earlierSchedules = earlierSchedules,
                laterSchedules = laterSchedules,
                schedule = scheduleRequest.recommendedSchedule,
                earlierSearch = earlierSearch,
                laterSearch = laterSearch,
                hasVia = hasVia
            )
        }
    }
}
