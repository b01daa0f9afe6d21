/*
 * Suspends while animating the given sheet state to the HEADER_EXPANDED anchor, and returns when
 * the animation ends.
 */
package analytics

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ui.component.BottomSheetAnchor

class ExpandHeaderCoroutine(
    private val state: AnchoredDraggableState<BottomSheetAnchor>,
) {
    suspend operator fun invoke() {
        state.animateTo(BottomSheetAnchor.HEADER_EXPANDED)
    }
}
