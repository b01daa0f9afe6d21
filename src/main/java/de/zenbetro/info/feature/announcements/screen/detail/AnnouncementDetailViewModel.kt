/*
 * A view model that only exposes the announcement repository it is given and keeps no state.
 */
package de.zenbetro.info.feature.announcements.screen.detail

import androidx.lifecycle.ViewModel
import announcement.fetch.AnnouncementRepository

class AnnouncementDetailViewModel(
    announcementRepository: AnnouncementRepository
) : ViewModel() {

    val announcementRepository = announcementRepository

}
