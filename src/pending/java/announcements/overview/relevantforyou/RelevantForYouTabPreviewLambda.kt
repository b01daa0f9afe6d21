/*
 * Preview content that shows FavoriteLinesContent in its success state, on the theme background.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import preview.ComposableHelpers
import samples.TransitLineSamples
import app.route.compose.AppTheme
import java.time.LocalDateTime

val RelevantForYouTabPreviewLambda = @Composable {
	// Built from two lists of one preview announcement each, one sample transit line and the
	// current time; it is built again on each composition.
	val state = SuccessState(
		listOf(ComposableHelpers.previewAnnouncement()),
		listOf(ComposableHelpers.previewAnnouncement()),
		listOf(TransitLineSamples.create()),
		LocalDateTime.now()
	)

	Box(
		modifier = Modifier.background(color = AppTheme.colors.background)
	) {
		FavoriteLinesContent(
			state = state
		)
	}
}
