/*
 * Collapses a header's anchored-draggable state, then scrolls a lazy list to itemIndex; an index
 * of 0 or below, or no visible items, does nothing.
 */
package ui.component

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun autoCollapseScrollJob(
        itemIndex: Int,
        listState: LazyListState,
        headerPixel: Ref.IntRef,
        draggableState: AnchoredDraggableState<HeaderState>) {
    if (itemIndex <= 0) return
    if (listState.layoutInfo.visibleItemsInfo.isEmpty()) return
    val item = listState.layoutInfo.visibleItemsInfo.last()

    // Skips when the final item is visible and ends within headerPixel, e.g. offset 300 plus size
    // 100 is 400, which is within 500.
    if (item.index != listState.layoutInfo.totalItemsCount - 1 || (item.offset +
                    item.size) > headerPixel.element
    ) {
        draggableState.animateTo(HeaderState.HEADER_COLLAPSED)
        listState.animateScrollToItem(index = itemIndex)
    }
}
