/*
 * Preview content that shows the Footnote with 24 dp padding on every side.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val RelevantForYouSpacerLambda = @Composable {
	Footnote(
		Modifier.padding(24.dp)
	)
}
