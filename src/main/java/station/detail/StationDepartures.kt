package station.detail

import app.clock.StepDefaults.toDeparture
import app.clock.StepDefaults.toLocalDateTime
import app.clock.toZonedDateTime
import app.journey.search.CoordinateLookup
import app.journey.search.PrivarelRepositoryImpl
import app.linecolor.ConfigProviders
import de.zenbetro.info.repositories.database.entity.locality.Place
import departures.Departure

/**
 * The departures at one [station] over the next maxTimeOffsetInMinutes (remote config, 120 by
 * default), in the order they leave; each keeps its own station. Asked of the journey planner's
 * departure list through the app's repository.
 */
internal suspend fun CoordinateLookup.loadDepartures(station: Place): List<Departure> {
    val repository = this as PrivarelRepositoryImpl
    val duration = (repository.config as ConfigProviders).urlConfig.getDepartureInt(120, "maxTimeOffsetInMinutes")
    val response = repository.getDepartures(
        station = station.toSDName(),
        stations = null,
        timeOffset = duration,
        maxList = Int.MAX_VALUE
    )
    val second = repository.timeSource.toZonedDateTime().toLocalTime().second
    val queryTime = response.time.toLocalDateTime(second)
    return (response.departures ?: return listOf())
        .mapNotNull { it.toDeparture(repository.context, repository.config, queryTime, null) }
        .sortedWith(repository.departureComparator)
}
