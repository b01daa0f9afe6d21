/*
 * Shows the favorite-lines message that AnnouncementsLazyListBuilder puts first in the list when
 * announcements exist and at least one favorite line is set. It renders one full-width
 * AnnouncementMessage with fixed title and detail resources and the favorite lines attached.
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

class FavoriteLinesEmptyItem(
	private val items: List<FavoriteLine>,
) {
	@Composable
	fun LazyItemScope.Content() {
		// Top padding is zero here, unlike the 6 dp of the hint used when there are no
		// announcements.
		AnnouncementMessage(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = 16.dp,
					top = 0.dp,
					end = 16.dp,
					bottom = 6.dp
				),
			textRes = R.string.announcements_favorite_lines_no_announcements_title,
			detailRes = R.string.announcements_favorite_lines_no_announcements_message,
			line = items.toImmutableList()
		)
	}
}
