/*
 * Animates the header's drag state to its expanded anchor, suspending until that animation
 * finishes or is cancelled.
 */
package smex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ui.component.HeaderState

@OptIn(ExperimentalFoundationApi::class)
suspend fun expandHeader(dragState: AnchoredDraggableState<HeaderState>) {
    dragState.animateTo(HeaderState.HEADER_EXPANDED)
}
