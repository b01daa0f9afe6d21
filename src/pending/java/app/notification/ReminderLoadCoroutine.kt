package app.notification

import app.helpers.FlowUtils
import app.startup.AnnouncementRefreshTask
import com.google.crypto.tink.internal.w_2
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel

/**
 * Whenever the upstream flow emits, collectLatest cancels any regrouping still in progress for the
 * previous bookmark list.
 */
suspend fun ReminderLoadCoroutine(viewModel: BookmarkedConnectionsReminderTabViewModel) {
    val flow = FlowUtils.flatMapLatest(
        w_2.B0(false),
        AnnouncementRefreshTask(null, viewModel, 3),
    )
    FlowUtils.collectLatest(flow) { bookmarks -> ReminderGroupBuilder(bookmarks, viewModel) }
}
