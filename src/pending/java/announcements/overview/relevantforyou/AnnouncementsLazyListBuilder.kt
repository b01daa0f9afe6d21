package announcements.overview.relevantforyou

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import announcements.overview.AnnouncementItemsIndexed
import announcements.overview.AnnouncementItemsRenderer
import app.announcements.list.FavoriteLineLambda
import java.time.LocalDateTime

/**
 * Builds the lazy list content: either a single empty hint, or an optional favorite-lines item
 * followed by favorite-line and other announcements.
 */
internal class AnnouncementsLazyListBuilder(
	private val favoriteLineAnnouncements: List<Announcement>,
	private val otherAnnouncements: List<Announcement>,
	private val favoriteLines: List<TransitLineReference>,
	private val now: LocalDateTime,
	private val footer: @Composable () -> Unit,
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
			scope.items(
				count = favoriteLineAnnouncements.size,
				key = null,
				contentType = FavoriteLineLambda(favoriteLineAnnouncements, 4),
				itemContent = AnnouncementItemsIndexed(favoriteLineAnnouncements, now, footer, 2)
			)
			// Other announcements come after favorite-line ones; the renderer also receives the
			// favorite-line list.
			scope.items(
				count = otherAnnouncements.size,
				key = null,
				contentType = FavoriteLineLambda(otherAnnouncements, 5),
				itemContent = AnnouncementItemsRenderer(otherAnnouncements, now, footer, favoriteLineAnnouncements, 1)
			)
		}
	}
}
