/*
 * A single shared instance that fills any (AnnouncementInfo, Int) callback and ignores both
 * arguments.
 */
package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/** Announcement action that does nothing. */
object NoOpAnnouncementAction : (AnnouncementInfo, Int) -> Unit {
    override fun invoke(p1: AnnouncementInfo, p2: Int) {}
}
