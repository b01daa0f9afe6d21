package announcements.overview.relevantforyou

import androidx.compose.foundation.lazy.LazyListScope
import announcements.overview.AnnouncementItemsIndexed
import announcements.overview.AnnouncementItemsRenderer
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.LocalDateTime

/**
 * Builds the lazy list content: either a single empty hint, or an optional favorite-lines item
 * followed by favorite-line and other announcements; a click on a row hands on the announcement
 * and its position.
 */
@Suppress("UNCHECKED_CAST")
internal class AnnouncementsLazyListBuilder(
	private val favoriteLineAnnouncements: List<AnnouncementInfo>,
	private val otherAnnouncements: List<AnnouncementInfo>,
	private val favoriteLines: List<FavoriteLine>,
	private val now: LocalDateTime,
	private val onClick: (AnnouncementInfo, Int) -> Unit,
):(LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		// Without any announcements only the empty hint is shown
		if (favoriteLineAnnouncements.isEmpty() && otherAnnouncements.isEmpty()) {
			scope.item {
				with(FavoriteEmptyItem(items = favoriteLines)) { Content() }
			}
		} else {
			// This item appears only when favorite lines exist and at least one announcement is
			// present.
			if (favoriteLines.isNotEmpty()) {
				scope.item {
					with(FavoriteLinesEmptyItem(items = favoriteLines)) { Content() }
				}
			}
			// Items use no keys, so the list identifies them by position.
			val rows = AnnouncementItemsIndexed(favoriteLineAnnouncements, now, onClick as (Any, Int) -> Unit, 2)
			scope.items(count = favoriteLineAnnouncements.size) { index -> rows(this, index) }
			// Other announcements come after favorite-line ones; the renderer also receives the
			// favorite-line list.
			val otherRows = AnnouncementItemsRenderer(
				otherAnnouncements, now, onClick as (Any, Int) -> Unit, favoriteLineAnnouncements, 1
			)
			scope.items(count = otherAnnouncements.size) { index -> otherRows(this, index) }
		}
	}
}
