/*
 * Draws one announcement row for a lazy list: invoke takes items[i] and shows it as a full-width
 * Announcement stamped with the shared time. The click goes through an IndexedAnnouncementCallback
 * built over allAnnouncements with offset i, so the index it reports is allAnnouncements.size + i,
 * e.g. 4 announcements and i = 1 give 5.
 */
package announcements.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.Announcement
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.LocalDateTime

class AnnouncementItemsRenderer(
    private val items: List<AnnouncementInfo>,
    private val time: LocalDateTime,
    private val onClick: (Any, Int) -> Unit,
    private val allAnnouncements: List<AnnouncementInfo>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Throws if i is outside items.
        val announcement = items[i]
        // Kind 0 uses the three-argument constructor, which fixes callback kind 0; any other kind
        // passes kind 1. Both cast the clicked item to AnnouncementInfo.
        when (kind) {
            0 -> Announcement(
                modifier = Modifier.fillMaxWidth(),
                announcement = announcement,
                now = time,
                onClick = IndexedAnnouncementCallback(allAnnouncements, i, onClick),
            )

            else -> {
                Announcement(
                    modifier = Modifier.fillMaxWidth(),
                    announcement = announcement,
                    now = time,
                    onClick = IndexedAnnouncementCallback(allAnnouncements, onClick, i, 1),
                )
            }
        }
    }

}
