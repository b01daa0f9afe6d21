/*
 * Supplies a shared two-argument callback that takes an announcement and its index and has no
 * effect, for callers that need a handler but nothing done.
 */
package announcements.overview.relevantforyou

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlin.jvm.internal.Lambda

/**
 * Lambda-Klasse, die Meldung und Index entgegennimmt und nichts tut.
 */
class IgnoreAnnouncementLambda : Lambda<Unit>(2), Function2<AnnouncementInfo, Int, Unit> {
    companion object {
        @JvmField
        val INSTANCE = IgnoreAnnouncementLambda()
    }

    override fun invoke(announcement: AnnouncementInfo, index: Int) {
    }
}
