/*
 * A shared callback that takes an announcement and an index and does nothing; its companion keeps
 * one reusable instance.
 */
package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlin.jvm.internal.Lambda

class NoOpAnnouncementLambda : Lambda<Unit>(2), (AnnouncementInfo, Int) -> Unit {
    override fun invoke(
        `$event`: AnnouncementInfo,
        `$index`: Int,
    ) {
    }

    companion object {
        @JvmField
        val instance = NoOpAnnouncementLambda()
    }
}
