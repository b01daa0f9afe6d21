/*
 * A callback taking an announcement and its list position that ignores both and does nothing.
 */
package announcements.overview

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

object IgnoreAnnouncementAction : Function2<AnnouncementInfo, Int, Unit> {
    override fun invoke(info: AnnouncementInfo, position: Int) {

    }
}
