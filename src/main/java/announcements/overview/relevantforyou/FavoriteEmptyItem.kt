/*
 * Shows the hint for the case with no announcements at all: one full-width AnnouncementMessage
 * with fixed title and detail resources and the favorite lines attached.
 * AnnouncementsLazyListBuilder uses it as the only list item when both announcement lists are
 * empty.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.collections.immutable.toImmutableList
import ui.component.AnnouncementMessage

class FavoriteEmptyItem(
	private val items: List<FavoriteLine>,
) {
	@Composable
	fun LazyItemScope.Content() {
		// The lines are handed to the message as an immutable list.
		AnnouncementMessage(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = 16.dp,
					top = 6.dp,
					end = 16.dp,
					bottom = 8.dp
				),
			textRes = R.string.announcements_favorite_no_announcements_title,
			detailRes = R.string.announcements_favorite_no_announcements_message,
			line = items.toImmutableList()
		)
	}
}
