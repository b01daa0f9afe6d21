/*
 * Renders one announcement row of a lazy list: it looks up the announcement at the given index and
 * draws it at full width. The shared timestamp is passed as the current time, and the click
 * handler is built from the callback, that index and the mode.
 */
package announcements.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.LocalDateTime
import ui.component.Announcement

internal class AnnouncementItemsIndexed(
        private val items: List<AnnouncementInfo>,
        private val time: LocalDateTime,
        private val onItemClick: (Any, Int) -> Unit,
        private val mode: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size; any other value throws
        // IndexOutOfBoundsException instead of drawing nothing.
        val announcement = items[index]
        Announcement(
                modifier = Modifier.fillMaxWidth(),
                announcement = announcement,
                now = time,
                // The mode selects which click callback variant is created.
                onClick = ForwardingCallback(onItemClick, index, mode)
        )
    }
}
