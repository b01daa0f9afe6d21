/*
 * No-op callback for an announcement and its index; both are ignored.
 */
package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

object IgnoreAnnouncementInfo : (AnnouncementInfo, Int) -> Unit {
    override fun invoke(info: AnnouncementInfo, index: Int) {}
}
