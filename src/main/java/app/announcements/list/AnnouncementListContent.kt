package app.announcements.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.component.Announcement
import ui.component.LantaTroLineToActivate

/**
 * The rows of the announcement list for [announcements]. With [hasHeader], the lines of the
 * announcements come first: each line without a disturbance alarm offers one ([onItemClick] sets it
 * up), each line with an alarm shows it ([onItemSelect] opens it), closed by a divider. Then the
 * current announcements and the upcoming ones, each clicked with its position ([onInfoClick]).
 * No row here takes [onDetailClick] (the line's disturbance alarm onboarding).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.lazyColumnContent(
    announcements: AnnouncementsState,
    hasHeader: Boolean,
    onItemClick: (Line) -> Unit,
    onDetailClick: (Line) -> Unit,
    onItemSelect: (Line) -> Unit,
    onInfoClick: (AnnouncementInfo, Int) -> Unit,
) {
    when (announcements) {
        is SuccessState -> {
            if (hasHeader) {
                val withAlarm = announcements.linesWithLantaTro as List<Line>
                // Rows to activate sit closer together when alarmed lines follow them.
                val verticalPadding = if (withAlarm.isEmpty()) 14.dp else 6.dp
                items(announcements.linesWithoutLantaTro as List<Line>) { line ->
                    LantaTroLineToActivate(
                        Modifier.padding(horizontal = 16.dp, vertical = verticalPadding),
                        line,
                        onItemClick,
                    )
                }
                items(withAlarm) { line -> StationItemContent(line, onItemSelect) }
                if (withAlarm.isNotEmpty()) {
                    item { AnnouncementListDividerComposable(this) }
                }
            }
            val shown = (announcements.current + announcements.upcoming) as List<AnnouncementInfo>
            itemsIndexed(shown, contentType = { _, info -> info.javaClass }) { index, info ->
                Announcement(
                    modifier = Modifier.fillParentMaxWidth().padding(top = 10.dp),
                    announcement = info,
                    now = announcements.now,
                    onClick = { onInfoClick(it, index) },
                )
            }
        }
        // The list has nothing to retry with: the error shows without an action.
        is AnnouncementsErrorState -> item { LoadingItemContent(onRetry = {}) }
        is EmptyState -> item { EmptyItemContent() }
        else -> Unit
    }
}
