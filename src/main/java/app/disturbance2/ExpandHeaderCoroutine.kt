/*
 * Suspends while animating the given header's anchored-draggable state to its expanded anchor.
 */
package app.disturbance2

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ui.component.HeaderState

internal suspend fun ExpandHeaderCoroutine(
    state: AnchoredDraggableState<HeaderState>
) {
    state.animateTo(HeaderState.HEADER_EXPANDED)
}
