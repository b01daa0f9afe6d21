/*
 * Refreshes the schedules of bookmarked connections that are running now or depart within two
 * hours. The current time is read once and used both to choose connections and to rebuild their
 * schedule info. Each chosen connection gets its route update in its own coroutine in the caller's
 * scope. Only connections whose update returned a result are written back, all together in one
 * call.
 */
package alarm

import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import app.clock.StepDefaults
import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionsUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import route.update.UpdateRouteDependencies
import java.time.Duration

class UpcomingConnectionsRefresh(private val worker: BookmarkedConnectionsUpdateWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val now = worker.ntpTimeRepository.toLocalDateTime()
        val bookmarkRepository = worker.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl
        val connections = bookmarkRepository.observeBookmarkedConnections().firstOrNull() ?: listOf()
        // If no bookmark still has its arrival ahead, the method returns before any route request
        // and without calling updateBookmarkedConnections.
        if (connections.none { it.scheduleInfo.schedule.destTime.isAfter(now) }) {
            return
        }

        // Only connections departing within the next two hours that have not arrived yet are refreshed
        connections.filter {
            // The duration is negative once departure has passed, so a connection that left 30
            // minutes ago and arrives in 10 minutes passes both filters. One departing in 3 hours
            // is skipped.
            val duration = Duration.between(now, it.scheduleInfo.schedule.startTime)
            duration <= Duration.ofHours(2)
        }.filter { it.scheduleInfo.schedule.destTime.isAfter(now) }
                .map { connection ->
                    scope.async {
                        val updateRoute = worker.routeUpdater as UpdateRouteDependencies
                        val routeSegments = connection.scheduleInfo.buildSegments()
                        val updatedRoute = try {
                            // A thrown route update is logged at debug level and becomes null, so
                            // only that connection is left out of the written list.
                            updateRoute(routeSegments)
                        } catch (e: Throwable) {
                            logcat(LogPriority.DEBUG) { e.asLog() }
                            null
                        } ?: return@async null
                        val scheduleInfo = connection.scheduleInfo
                        // Each section takes the first trip of the updated route that it matches;
                        // sections with no match are kept unchanged.
                        scheduleInfo.schedule.sections.map { section ->
                            updatedRoute.trips.firstOrNull { section.matchesTrip(it) }
                                    ?.let { section.updateWithTrip(it) }
                                    ?: section
                        }.let { StepDefaults.buildScheduleInfo(it, now, scheduleInfo) }
                    }
                }.awaitAll()
                .filterNotNull()
                .let { connections ->
                    bookmarkRepository.updateBookmarkedConnections(connections)
                }
    }
}
