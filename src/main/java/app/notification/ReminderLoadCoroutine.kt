/*
 * Keeps the reminder tab in step with bookmarks: each list from observeBookmarkedConnections is
 * regrouped by ReminderGroupBuilder, and collectLatest cancels a build still running when a newer
 * list arrives.
 */
package app.notification

import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

suspend fun ReminderLoadCoroutine(viewModel: BookmarkedConnectionsReminderTabViewModel) {
    val flow = viewModel.bookmarkedConnectionRepository.observeBookmarkedConnections()
    flow.collectLatest { bookmarks -> ReminderGroupBuilder(bookmarks, viewModel) }
}
