/*
 * Shows a loading indicator that fills the lazy list's whole parent size as one list item.
 */
package app.announcements.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.fullscreen.FullscreenLoading

@Composable
fun LazyItemScope.EmptyItemContent() {
	FullscreenLoading(
		modifier = Modifier.fillParentMaxSize(),
	)
}
