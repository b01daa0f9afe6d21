/*
 * Lists departures for one place. It queries departures for that single station within the
 * configured time window and converts each with no start place. It then sorts them with the
 * repository's comparator and keeps only those whose departure offset is not negative.
 */
package app.journey.search

import app.linecolor.ConfigProviders
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.clock.StepDefaults.toDeparture
import app.clock.StepDefaults.toLocalDateTime
import app.clock.toZonedDateTime
import departures.Departure

class DepartureLookupCoroutine(
    private val repository: PrivarelRepositoryImpl,
    private val place: Place
) {
    suspend operator fun invoke(): List<Departure> {
        // The time window defaults to 120 minutes when config has no value.
        val duration = (repository.config as ConfigProviders).urlConfig.
            getDepartureInt(120, "maxTimeOffsetInMinutes")
        val networkResult = repository.getDepartures(
            station = place.toSDName(),
            stations = null,
            timeOffset = duration,
            maxList = Int.MAX_VALUE
        )
        val systemTime = repository
            .timeSource
            .toZonedDateTime()
            .toLocalTime()
        val systemTimeOfSecond = systemTime.second

        // A null departure list yields an empty result, and departures that toDeparture maps to
        // null are dropped. Filtering after sorting keeps the sorted order.
        return (networkResult.departures ?: return listOf()).mapNotNull { departure ->
            val departureDuration = networkResult.time.toLocalDateTime(systemTimeOfSecond)
            departure.toDeparture(
                context = repository.context,
                config = repository.config,
                queryTime = departureDuration,
                startPlace = null
            )
        }.sortedWith(repository.departureComparator)
            .filter { it.departureTimeOffset >= 0 }
    }
}
