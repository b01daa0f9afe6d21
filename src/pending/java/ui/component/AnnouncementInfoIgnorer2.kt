package ui.component

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Does nothing with any passed [AnnouncementInfo].
 */
object AnnouncementInfoIgnorer : (AnnouncementInfo) -> Unit {
    /**
     * Use it where a handler is required but announcement taps need no reaction.
     */
    override fun invoke(info: AnnouncementInfo) = Unit
}
