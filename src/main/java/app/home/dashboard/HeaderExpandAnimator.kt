/*
 * Expands the dashboard header in order: it runs onStart, half-expands the sheet, and then
 * animates the anchored drag state to HEADER_EXPANDED, starting the animation only after
 * halfExpand returns.
 */
package app.home.dashboard

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ui.component.ExpandableSheetState
import ui.component.HeaderState

class HeaderExpandAnimator(
    private val onStart: () -> Unit,
    private val sheetState: ExpandableSheetState,
    private val draggableState: AnchoredDraggableState<HeaderState>
) {
    suspend fun animate() {
        onStart()
        sheetState.halfExpand()
        draggableState.animateTo(HeaderState.HEADER_EXPANDED)
    }
}
