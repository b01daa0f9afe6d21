package app.startup

import app.bookmark.alarm.BookmarkedConnectionRepository2
import de.zenbetro.info.AppViewModel

/**
 * Suspends until expired bookmarked connections are removed.
 */
suspend fun removeExpiredBookmarks(viewModel: AppViewModel) {
    (viewModel.bookmarkedConnectionRepository as BookmarkedConnectionRepository2).removeExpiredConnections()
}
