package app.route.detail

import kotlinx.coroutines.coroutineScope

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Coroutine lambda: reads the stored state for the schedule, then either stores the schedule and emits one action or emits the other.
class ScheduleInfoCoroutine(
    val model: RouteDetailViewModel,
    val info: ScheduleInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Takes only the first emitted reminder, so later changes do not re-run this.
        val reminder =
            model.bookmarkedConnectionRepository.observeReminderByHash(info).first()
        // Without a reminder that is on (LoadScheduleCoroutine's rule), only ReloadState is emitted and
        // nothing is stored.
        if (reminder?.isEnabled != true) {
            model.actionChannel.emit(ReloadState.instance)
        } else {
            // The reminder is switched off (ensureDefaultReminder) before EmptyState is emitted, so
            // observers see it already stored.
            model.bookmarkedConnectionRepository.ensureDefaultReminder(info)
            model.actionChannel.emit(EmptyState.instance)
        }
    }

    /** Runs this body in the caller's coroutine (as a launched block would). */
    suspend fun execute() = coroutineScope { invoke(this) }
}
