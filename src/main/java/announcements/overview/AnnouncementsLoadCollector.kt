package announcements.overview

import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel

/**
 * Loads the announcements through the repository of this view model.
 */
internal suspend fun AnnouncementsOverviewAllViewModel.collectAnnouncements() {
  announcementRepository.load()
}
