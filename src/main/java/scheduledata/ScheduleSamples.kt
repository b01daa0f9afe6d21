package scheduledata

import app.clock.StepDefaults
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import tripdata.createJourney

/**
 * Preview sample: [schedule] (a sample journey starting now by default) as the route screens show
 * it at this moment, without announcements.
 */
fun createScheduleInfo(schedule: Schedule = createJourney()): ScheduleInfo =
    StepDefaults.createScheduleInfo(schedule, LocalDateTime.now(), emptySet())
