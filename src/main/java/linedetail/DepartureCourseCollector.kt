package linedetail

import app.time.TimeZones
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * One poll of a departure's course (pollDepartures hands it every tick): the course of [service]
 * from [station] at [time] comes from the view model's course source and is shown as a
 * [SuccessState]; no course is [NoData], a failure [GeneralError], and the next tick asks again.
 * A load that answers records its time for the refresh header.
 */
class DepartureCourseCollector(
    private val vm: LineDetailViewModel,
    private val service: Service,
    private val serviceId: Int?,
    private val station: Place,
    private val time: LocalDateTime,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) = loadDepartureCourse()

    suspend fun loadDepartureCourse() {
        vm.mutableCourse.value = try {
            val course = vm.departureCourseRepository.fetchCourses(
                service,
                serviceId,
                station,
                time.atZone(TimeZones.berlin).toOffsetDateTime(),
            )
            vm.mutableError.value = vm.ntpTimeRepository.toLocalDateTime()
            if (course != null) SuccessState(course) else NoData.INSTANCE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            GeneralError(e)
        }
    }
}
