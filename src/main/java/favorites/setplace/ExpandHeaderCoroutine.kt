/*
 * Suspending callback that animates the header's anchored draggable state to its expanded anchor
 * and suspends until that animation finishes; the scope argument it receives is not used.
 */
package favorites.setplace

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ui.component.HeaderState as HeaderAnchor
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class ExpandHeaderCoroutine(
  private val draggableState: AnchoredDraggableState<HeaderAnchor>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    draggableState.animateTo(HeaderAnchor.HEADER_EXPANDED)
  }
}
