package announcements.overview

import announcement.fetch.AnnouncementRepository2
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel

/**
 * Loads the announcements through the repository of this view model.
 */
internal suspend fun AnnouncementsOverviewAllViewModel.collectAnnouncements() {
  (repository as AnnouncementRepository2).load()
}
