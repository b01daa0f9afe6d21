/*
 * Removes a bookmarked connection through the DAO behind the view model's repository, then signals
 * a dashboard refresh; the cast throws ClassCastException unless that repository is
 * BookmarkedConnectionRepositoryImpl.
 */
package dashboard

import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel

/**
 * Zmaže záznam podľa uid a potom vyšle udalosť obnovenia.
 */
suspend fun RemoveBookmarkedConnectionCoroutine(
    uid: Int,
    viewModel: DashboardViewModel,
) {
    (viewModel.bookmarkedConnectionRepository
        as BookmarkedConnectionRepositoryImpl).bookmarkDao.removeBookmarkedConnection(uid)
    // The emit comes only after the removal call returns, so refresh collectors act once the
    // deletion has run.
    viewModel.mutableRefreshEvents.emit(Unit)
}
