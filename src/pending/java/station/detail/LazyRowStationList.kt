package station.detail

import androidx.compose.foundation.lazy.LazyListScope
import app.parcel.Line
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import ui.FilterSet

/**
 * Renders at most six station items; a seventh slot never appears, because with more than six only
 * five are shown followed by an announcements item.
 */
class LazyRowStationList(
    val stations : AnnouncementList<AnnouncementInfo>,
    val header : FilterSet,
    val onStationClick : (Line, Boolean) -> Unit,
    val onAnnouncementClick: (AnnouncementInfo, Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(rowScope: LazyListScope) {
        // With 7 stations this is true, so 5 rows plus the announcements item keep the row at six
        // entries; with exactly 6 all six show.
        val showMore = stations.size > 6
        val displayedStations = stations.take(if (showMore) 5 else 6)

        rowScope.items(
            count = displayedStations.size,
            key = { index -> displayedStations[index].selector.lineName },
            contentType = { null },
            itemContent = { index -> LazyRowStationItem(displayedStations[index], stations, header, onStationClick) }
        )

        if (showMore) {
            rowScope.item { AnnouncementsItemContent(onAnnouncementClick, stations) }
        }
    }
}
