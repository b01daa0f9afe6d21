package app.bookmark.reminder

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectIndexed

/**
 * Loads the stored reminder of the dialog's connection and hands each later change of it to the
 * dialog's event collector: a reminder set where none was on is saved (actionPerformed), one that
 * was on and is written again is updated (dismissed), one that is off is no reminder (defaultAction).
 */
internal class LoadReminderStateTask(
    private val viewModel: BookmarkedConnectionReminderDialogViewModel,
    private val scheduleInfo: ScheduleInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var loaded: BookmarkedConnectionReminder? = null
        // The first value is the reminder as the dialog opened on it; each write re-emits it.
        viewModel.bookmarkedConnectionRepository.observeReminderByHash(scheduleInfo).collectIndexed { index, reminder ->
            if (index > 0) {
                viewModel._events.emit(
                    when {
                        reminder?.isEnabled != true -> SnackbarActionKind.defaultAction
                        loaded?.isEnabled == true -> SnackbarActionKind.dismissed
                        else -> SnackbarActionKind.actionPerformed
                    }
                )
            }
            loaded = reminder
        }
    }
}
