/*
 * Triggers a reload through the view model's announcement repository, suspending the caller until
 * that load returns.
 */
package announcements.overview.relevantforyou

import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel

class ViewModelRefresher(
  private val viewModel: AnnouncementsOverviewRelevantForYouViewModel
) {
    suspend fun refresh() {
        viewModel.announcementRepository.load()
    }
}
