/*
 * Preview content that shows FavoriteLinesContent in its empty state, on the theme background.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.route.compose.AppTheme
import java.time.LocalDateTime

val RelevantForYouSampleLambda = @Composable {
	Box(
		modifier = Modifier.background(color = AppTheme.colors.background)
	) {
		// No transit lines are given, and the last update is the current time, taken again on each
		// composition.
		FavoriteLinesContent(
			state = EmptyState(
				transitLines = emptyList(),
				lastUpdate = LocalDateTime.now()
			)
		)
	}
}
