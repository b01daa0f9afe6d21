/*
 * Sets the course to Refreshing first, so the screen shows a pending state before any result
 * arrives. It then collects ticks from tickerFlow, and each tick goes to a
 * DepartureCourseCollector built from the same arguments.
 */
package linedetail

import app.helpers.tickerFlow
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.conflate

internal suspend fun pollDepartures(
    vm: LineDetailViewModel,
    service: Service,
    scrollForward: Int?,
    finalDestination: Place,
    time: LocalDateTime
) {
    // Initial status pending
    vm.mutableCourse.value = Refreshing.INSTANCE

    // every 30 seconds retry call
    val retrySeconds = 30L

    // The 30 seconds become 30000 ms for the ticker period. conflate keeps only the newest tick
    // while the collector is still busy, so slow loads don't pile up queued ticks.
    tickerFlow(TimeUnit.SECONDS.toMillis(retrySeconds), 0L)
        .conflate()
        .collect(DepartureCourseCollector(vm, service, scrollForward, finalDestination, time))
}
