package ui.component

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Callback that does nothing with the given [AnnouncementInfo].
 */
val AnnouncementInfoIgnorer: (AnnouncementInfo) -> Unit = {}
