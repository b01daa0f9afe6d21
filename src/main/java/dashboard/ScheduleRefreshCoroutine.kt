/*
 * Holds a model and schedule info so that run, called from a coroutine, can ask for a default
 * reminder for that schedule.
 */
package dashboard

import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * Passes [info] to the bookmarked connection repository.
 */
class ScheduleRefreshCoroutine(
    val model: DashboardViewModel,
    val info: ScheduleInfo
) {
    suspend fun run() {
        model.bookmarkedConnectionRepository.ensureDefaultReminder(info)
    }
}
