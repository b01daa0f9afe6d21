/*
 * A no-op callback that accepts an AnnouncementInfo and ignores it.
 */
package app.announcements.list

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlin.jvm.internal.Lambda

object AnnouncementInfoCheck: Lambda<Unit>(1), Function1<AnnouncementInfo, Unit> {
    override fun invoke(info: AnnouncementInfo) {}
}
