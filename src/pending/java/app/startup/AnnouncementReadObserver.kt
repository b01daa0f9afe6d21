package app.startup

import announcement.fetch.AnnouncementRepositoryImpl
import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.AppViewModel
import kotlinx.coroutines.flow.combine

/**
 * Counts unread announcements that belong to favorite lines and publishes the total to
 * announcementCount.
 */
suspend fun observeFavoriteAnnouncements(viewModel: AppViewModel) {
    // Re-emits whenever favorite lines, announcements or the read set change, so the count stays
    // current.
    val combinedFlow = combine(
        (viewModel.favoriteRepository as FavoritesRepositoryImpl).observeLines(),
        (viewModel.announcementRepository as AnnouncementRepositoryImpl).getAnnouncementFlow(),
        (viewModel.announcementRepository as AnnouncementRepositoryImpl).announcementReadDao.getAllFlow()
        ) { lines, announcements, readSet ->
            Pair(announcements.announcements.filter { a -> lines.contains(a.line) }, readSet)
    }

        combinedFlow.collect {(announcements, readSet) ->
            BackgroundExecutor.runInBackground {
                // An empty announcement list or an all-read set yields zero.
                var count = 0
                announcements.forEach {
                    if (!readSet.contains(it.id)) {
                        count++
                    }
                }
                viewModel.announcementCount.value = count
            }
        }
}
