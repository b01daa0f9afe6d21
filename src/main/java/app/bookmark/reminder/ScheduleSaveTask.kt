package app.bookmark.reminder

import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel

internal class ScheduleSaveTask(
    private val model: BookmarkedConnectionReminderDialogViewModel,
    private val scheduleInfo: ScheduleInfo,
) {
    suspend operator fun invoke() {
        // Minutes are saved before the default reminder is ensured; the cast throws unless the
        // repository is BookmarkedConnectionRepositoryImpl.
        model.savePreselectedReminderMinutes()
        (model.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).ensureDefaultReminder(scheduleInfo)
    }
}
