/*
 * Finds departures from stations around a coordinate. Stations within a configured radius are
 * fetched on the default dispatcher and their departures are requested in one batch. Each
 * departure is matched back to its station by id, departures from stations too far to reach in
 * time are dropped, and the rest are sorted with the repository's comparator.
 */
package app.journey.search

import app.linecolor.ConfigProviders
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.clock.toZonedDateTime
import app.helpers.toSDName
import app.clock.StepDefaults.toDeparture
import app.clock.StepDefaults.toLocalDateTime
import departures.Departure
import kotlinx.coroutines.withContext

class TransitSearchCoroutine(
    private val repository: PrivarelRepositoryImpl,
    private val coordinate: Coordinate,
    private val extendedSearch: Boolean
    ) {
    suspend operator fun invoke(): List<Departure> {
        // The radius comes from config, falling back to 1250 m for extended search and 750 m
        // otherwise.
        val radius = if (extendedSearch) {
            (repository.config as ConfigProviders).urlConfig.getDepartureInt(1250, "extendedSearchMaxRadiusInMeter")
        } else {
            (repository.config as ConfigProviders).urlConfig.getDepartureInt(750, "maxRadiusInMeter")
        }
        val nearbyStations = withContext(repository.dispatchers.defaultDispatcher) {
            repository.getNearbyStations(coordinate, radius).results ?: return@withContext listOf()
        }
        if (nearbyStations.isEmpty()) return listOf()
        // Keyed by station id so each departure can be traced to its station; with duplicate ids
        // only the first entry is used.
        val stationMap = nearbyStations.groupBy { it.id }
        val stations = nearbyStations.map { it.toSDName() }
        val duration = (repository.config as ConfigProviders).urlConfig.
            getDepartureInt(120, "maxTimeOffsetInMinutes")
        val networkResult = repository.getDepartures(
            station = null,
            stations = stations,
            timeOffset = duration,
            maxList = Int.MAX_VALUE
        )
        val systemTime = repository
            .timeSource
            .toZonedDateTime()
            .toLocalTime()
        val systemTimeOfSecond = systemTime.second

        // A null departure list gives an empty result. A departure whose station id is missing or
        // not among the nearby stations is skipped, as is one that toDeparture maps to null.
        return (networkResult.departures ?: return listOf()).mapNotNull { departure ->
            val startPlace = stationMap[departure.station?.id]
                ?.firstOrNull() ?: return@mapNotNull null
            val departureDuration = networkResult.time.toLocalDateTime(systemTimeOfSecond)
            val result = departure.toDeparture(
                context = repository.context,
                config = repository.config,
                queryTime = departureDuration,
                startPlace = startPlace
            )
            if (result != null) {
                val distance = result.station.distance ?: 0
                // Integer division rounds down: 450 m gives 4 blocks, and with the default 30 s
                // per block that is 120 s, or 2.0 minutes of walking.
                val distance100m = distance / 100
                val walkingDurationInSeconds = (repository.config as ConfigProviders).urlConfig.
                    getDepartureInt(30, "timePenalty100mInSeconds") *
                    distance100m
                val walkingDurationInMinutes = walkingDurationInSeconds / 60f
                val offset = result.departureTimeOffset - walkingDurationInMinutes

                // Far-away stations are dropped when the walk there takes longer than the wait
                when {
                    // With the default 200 m threshold, a station 450 m away whose departure is 1
                    // minute off gives an offset of -1.0 and is dropped. A station under the
                    // threshold, or one with no distance, is kept whatever the offset.
                    distance >= (repository.config as ConfigProviders).urlConfig.
                    getDepartureInt(200, "timePenaltyThresholdInMeter") &&
                            !(offset >= 0f) -> return@mapNotNull null
                    else -> result
                }
            } else null
        }.sortedWith(repository.departureComparator)
    }
}
