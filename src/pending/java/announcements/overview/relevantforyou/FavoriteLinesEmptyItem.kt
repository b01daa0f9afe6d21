package announcements.overview.relevantforyou

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.collections.immutable.toImmutableList
import ui.component.AnnouncementMessage

/**
 * List item shown above favorite-line announcements when favorite lines exist, passing those lines
 * to the message as its filter.
 */
class FavoriteLinesEmptyItem(
	private val items: List<TransitLineReference>,
): LazyItemContent {
	@Composable
	override fun LazyItemScope.Content() {
		// Top padding is 0dp and bottom 6dp, unlike FavoriteEmptyItem's 6dp and 8dp.
		AnnouncementMessage(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = 16.dp,
					top = 0.dp,
					end = 16.dp,
					bottom = 6.dp
				),
			title = R.string.announcements_favorite_lines_no_announcements_title,
			description = R.string.announcements_favorite_lines_no_announcements_message,
			filter = items.toImmutableList()
		)
	}
}
