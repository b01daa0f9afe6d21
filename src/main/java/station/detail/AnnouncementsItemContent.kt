/*
 * Renders a station's announcements as one clickable entry in a lazy list. A click reports every
 * line those announcements cover.
 */
package station.detail

import app.compose.util.spToDp
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.component.StationAnnouncements
import app.parcel.Line
import kotlinx.collections.immutable.ImmutableList

class AnnouncementsItemContent(
    private val onItemClick: (List<Line>, Boolean) -> Unit,
    private val items: ImmutableList<AnnouncementInfo>,
) {
    /** Shows the announcements; with more than one, each takes 90% of the parent's width. */
    @Composable
    fun LazyItemScope.Content() {
        val size = items.size
        // The minimum height is set in sp and converted to dp. A click flattens the lines of all
        // announcements and drops repeats, so lines [A, B] and [B, C] give [A, B, C], which are
        // passed on with true.
        StationAnnouncements(
            modifier = Modifier
                .defaultMinSize(minHeight = spToDp(54.sp))
                .fillParentMaxWidth(if (items.size > 1) 0.9f else 1f),
            count = size,
            onClick = { onItemClick(items.flatMap { it.lines }.distinct(), true) },
        )
    }
}
