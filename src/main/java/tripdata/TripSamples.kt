package tripdata

import app.helpers.createDefaultSection
import app.hvv.common.createPlace
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import java.time.Duration
import java.time.LocalDateTime

/**
 * Preview sample: a 25-minute journey of one section between two sample places, leaving at
 * [start].
 */
fun createJourney(start: LocalDateTime = LocalDateTime.now()): Schedule {
    val duration = Duration.ofMinutes(25)
    return Schedule(
        createPlace(name = "Start"), null, null, start,
        createPlace(name = "Destination"), null, null, start.plus(duration),
        listOf(createDefaultSection()), duration, emptyList(), null)
}
