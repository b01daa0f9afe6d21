/*
 * Scrolls the station list by a drag delta, then, depending on which way the list moved, animates
 * the bottom sheet to its expanded or collapsed header anchor. It returns the consumed scroll
 * shifted by the header height difference.
 */
package lantatro.stationselection

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import ui.component.CollapsableHeaderValues
import ui.component.BottomSheetAnchor

internal suspend fun DraggableScrollCoroutine(
    listState: LazyListState,
    dragState: AnchoredDraggableState<BottomSheetAnchor>,
    headerOffsets: CollapsableHeaderValues,
    headerExpanded: State<Boolean>,
    deltaPx: Float,
): Float {
    var consumed = listState.scrollBy(deltaPx)
    val isExpanded = dragState.currentValue == BottomSheetAnchor.HEADER_EXPANDED
    var remaining = consumed
    when {
        // When headerExpanded is true, the collapse branch below is never tried. For example,
        // consumed -30 with heightDiffPx 100 returns -130, but only after the expand animation
        // finishes.
        headerExpanded.value -> if (consumed < 0f && !isExpanded) {
            dragState.animateTo(BottomSheetAnchor.HEADER_EXPANDED)
            remaining = consumed - headerOffsets.heightDiffPx
        }
        consumed > 0f && isExpanded -> {
            dragState.animateTo(BottomSheetAnchor.HEADER_COLLAPSED)
            remaining = headerOffsets.heightDiffPx + consumed
        }
    }
    return remaining
}
