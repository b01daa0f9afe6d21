/*
 * Hilt view model with no logic of its own; it only hands the announcement repository and the
 * app-wide lifecycle scope to the announcements dialog.
 */
package de.zenbetro.info.ui.dialog.announcement

import androidx.lifecycle.ViewModel
import announcement.fetch.AnnouncementRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.lifecycle3.LifecycleScope

@HiltViewModel
class GeneralAnnouncementsDialogViewModel @Inject constructor(
    val announcementRepository: AnnouncementRepository,
    val activityLifecycleScope: LifecycleScope
) : ViewModel() {
}
