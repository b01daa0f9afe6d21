/*
 * Suspend body, run with a coroutine scope that it ignores, that moves the bottom sheet straight
 * to its header-expanded anchor.
 */
package station.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import kotlinx.coroutines.CoroutineScope
import ui.component.BottomSheetAnchor

/** Snaps the sheet to [BottomSheetAnchor.HEADER_EXPANDED]. */
@OptIn(ExperimentalFoundationApi::class)
class SnapSheetExpandedCoroutine(
    val sheetState: AnchoredDraggableState<BottomSheetAnchor>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapTo jumps to the anchor without animating and suspends until the move is done.
        sheetState.snapTo(BottomSheetAnchor.HEADER_EXPANDED)
    }
}
