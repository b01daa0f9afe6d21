package app.notification

import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * Throws ClassCastException unless the view model's repository is a
 * BookmarkedConnectionRepositoryImpl. The reminder setup is delegated to ensureDefaultReminder.
 */
suspend fun BookmarkedScheduleLoad(
    viewModel: BookmarkedConnectionsReminderTabViewModel,
    scheduleInfo: ScheduleInfo,
) {
    (viewModel.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).ensureDefaultReminder(
        scheduleInfo,
    )
}
