/*
 * Preview content that shows FavoriteLinesContent in its general error state, on the theme
 * background.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.route.compose.AppTheme

val RelevantForYouErrorLambda = @Composable {
	Box(
		modifier = Modifier.background(color = AppTheme.colors.background)
	) {
		// The wrapped exception serves only to build the error state.
		FavoriteLinesContent(
			announcementsState = GeneralErrorState(IllegalStateException(""))
		)
	}
}
