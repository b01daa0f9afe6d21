/*
 * Calls saveReadState with info on the view model's announcementRepository, cast to
 * AnnouncementRepositoryImpl; any other implementation throws ClassCastException.
 */
package app.announcement

import announcement.fetch.AnnouncementRepositoryImpl
import de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

suspend fun AnnouncementDetailLoad(
    viewModel: AnnouncementDetailViewModel,
    info: AnnouncementInfo,
) {
    (viewModel.announcementRepository as AnnouncementRepositoryImpl).saveReadState(info)
}
