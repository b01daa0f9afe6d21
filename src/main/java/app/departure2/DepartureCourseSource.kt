package app.departure2

import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import departure.DepartureCourse
import java.time.OffsetDateTime

/**
 * Where a line's course (its stops with their times) comes from: the line detail screen asks it
 * for the course of [service] from [place] at [time]; [DepartureCourseRepository] asks the
 * journey planner. Null when the planner knows no course.
 */
interface DepartureCourseSource {
    suspend fun fetchCourses(service: Service, serviceId: Int?, place: Place, time: OffsetDateTime): DepartureCourse?
}
