/*
 * Fills a lazy list item with a loading indicator sized to the list's whole viewport.
 */
package announcements.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.fullscreen.FullscreenLoading

@Composable
fun LazyItemScope.LoadingItemContent() {
  FullscreenLoading(modifier = Modifier.fillParentMaxSize())
}
