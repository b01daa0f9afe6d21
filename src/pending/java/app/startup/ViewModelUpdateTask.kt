package app.startup

import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import de.zenbetro.info.AppViewModel

/**
 * Suspends until expired bookmarked connections are removed.
 */
suspend fun removeExpiredBookmarks(viewModel: AppViewModel) {
    (viewModel.bookmarkedConnectionRepository as BookmarkedConnectionRepositoryImpl).removeExpiredConnections()
}
