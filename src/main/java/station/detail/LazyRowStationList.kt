/*
 * Builds the content of a lazy row of announcement cards. It shows at most six cards; when there
 * are more than six, it shows five cards and one trailing announcements item. Every card gets the
 * full list, which sets its width, plus the filter set and the click callback.
 */
package station.detail

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp
import ui.component.StationAnnouncement
import app.parcel.Line
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import ui.FilterSet

class LazyRowStationList(
    val stations : AnnouncementList<AnnouncementInfo>,
    val header : FilterSet,
    val onStationClick : (LineId, AnnouncementInfo) -> Unit,
    val onAnnouncementClick: (List<Line>, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(rowScope: LazyListScope) {
        // With 7 announcements, showMore is true, giving 5 cards plus the extra item, six slots in
        // all. With exactly 6 announcements, all six show and no extra item is added.
        val showMore = stations.size > 6
        val displayedStations = stations.take(if (showMore) 5 else 6)

        // Keys are privarelIds, so they must be unique among the displayed cards, since Compose
        // rejects duplicate keys. A null contentType puts every card in one type.
        rowScope.items(
            count = displayedStations.size,
            key = { index -> displayedStations[index].privarelId },
            contentType = { null },
            itemContent = { index -> LazyRowStationItem(displayedStations[index], stations, header, onStationClick) }
        )

        if (showMore) {
            // The trailing item gets the whole list, including the cards that are not shown.
            rowScope.item { with(AnnouncementsItemContent(onAnnouncementClick, stations)) { Content() } }
        }
    }
}

/**
 * One announcement card of the row; beside others it takes 90% of the row's width, so the next
 * card shows. A click opens the announcement, named by its first line's id.
 */
@Composable
private fun LazyItemScope.LazyRowStationItem(
    announcement: AnnouncementInfo,
    announcements: AnnouncementList<AnnouncementInfo>,
    lines: FilterSet,
    onClick: (LineId, AnnouncementInfo) -> Unit,
) {
    // The minimum height is given in sp and converted to dp, so it grows with the font scale.
    StationAnnouncement(
        modifier = Modifier
            .defaultMinSize(minHeight = spToDp(54.sp))
            .fillParentMaxWidth(if (announcements.size > 1) 0.9f else 1f),
        announcementInfo = announcement,
        lines = lines,
        onClick = { onClick(it.lines.firstOrNull()?.lineId.orEmpty(), it) },
    )
}
