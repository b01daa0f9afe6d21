/*
 * Handler for an announcement and an index whose invoke ignores both arguments and does nothing.
 */
package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

object IgnoreAnnouncementCallback : (AnnouncementInfo, Int) -> Unit {

    override fun invoke(info: AnnouncementInfo, index: Int) {
    }

}
