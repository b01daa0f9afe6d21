/*
 * Moves the anchored draggable header straight to its expanded anchor without animation,
 * suspending until the state has changed.
 */
package routesearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import ui.component.HeaderState as HeaderAnchor

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun SnapHeaderExpandedEffect(draggableState: AnchoredDraggableState<HeaderAnchor>) {
    draggableState.snapTo(HeaderAnchor.HEADER_EXPANDED)
}
