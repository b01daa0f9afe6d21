package app.startup

import announcement.fetch.AnnouncementRepositoryImpl
import kotlinx.coroutines.flow.combine
import de.zenbetro.info.AppViewModel

/**
 * Counts unread announcements across all lines, not only favorites.
 */
suspend fun collectAnnouncementReads(viewModel: AppViewModel) {
    combine(
        (viewModel.announcementRepository as AnnouncementRepositoryImpl).getAnnouncementFlow(),
        (viewModel.announcementRepository as AnnouncementRepositoryImpl).announcementReadDao.getAllFlow()
        ) { announcements, readSet ->
            if (announcements.timestamp + 6_000 < System.currentTimeMillis()) {
                BackgroundExecutor.runInBackground {
                    viewModel.announcementRepository.updateAnnouncement()
                }
            }
            // The refreshed list arrives later as a new emission of the announcement flow.
            Pair(announcements.announcements, readSet)
    }.collect { (announcements, readSet) ->
        BackgroundExecutor.runInBackground {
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
