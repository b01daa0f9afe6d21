// Stand-in for the reorderable library (org.burnoutcrew.reorderable, not served by any registry;
// README "stubs/: stand-ins"): drag-to-reorder for a Compose LazyColumn. A drag on an item's handle
// (detectReorder) moves the item with the finger; each time its middle passes over another item
// the app's onMove gets the two positions and moves the item in its list; onDragEnd gets the start
// and end index.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.zIndex

/** An item of the list: its index and its lazy-list key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyListState internal constructor(val listState: LazyListState) {
    internal var onMove: (ItemPosition, ItemPosition) -> Unit = { _, _ -> }
    internal var canDragOver: ((ItemPosition, ItemPosition) -> Boolean)? = null
    internal var onDragEnd: ((Int, Int) -> Unit)? = null
    internal var listCoordinates: LayoutCoordinates? = null

    private var draggingIndex = -1
    private var draggingKey by mutableStateOf<Any?>(null)
    private var startIndex = -1
    private var startOffset = 0
    private var size = 0
    private var distance by mutableFloatStateOf(0f)

    private val visibleItems get() = listState.layoutInfo.visibleItemsInfo

    /** The key of the item being dragged, or null. */
    val draggingItemKey: Any? get() = draggingKey

    /** How far the dragged item is drawn from its place in the list, so that it stays under the finger. */
    internal fun draggingItemOffset(): Float =
        visibleItems.firstOrNull { it.key == draggingKey }?.let { startOffset + distance - it.offset } ?: 0f

    /** Starts dragging the item at y (list coordinates); false if no item is there. */
    internal fun startDrag(y: Float): Boolean {
        val item = visibleItems.firstOrNull { y >= it.offset && y < it.offset + it.size } ?: return false
        draggingIndex = item.index
        draggingKey = item.key
        startIndex = item.index
        startOffset = item.offset
        size = item.size
        distance = 0f
        return true
    }

    internal fun dragBy(dy: Float) {
        if (draggingIndex < 0) return
        distance += dy
        // The target is the item under the dragged item's middle, found by index: until the list is
        // laid out anew after a move, the slot draggingIndex still shows the item it was moved
        // over, and is skipped.
        val middle = startOffset + distance + size / 2f
        val target = visibleItems.firstOrNull { it.index != draggingIndex && middle >= it.offset && middle < it.offset + it.size } ?: return
        val from = ItemPosition(draggingIndex, draggingKey)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver?.invoke(from, to) == false) return
        onMove(from, to)
        draggingIndex = target.index
    }

    internal fun endDrag() {
        if (draggingIndex < 0) return
        val end = draggingIndex
        draggingIndex = -1
        draggingKey = null
        distance = 0f
        onDragEnd?.invoke(startIndex, end)
    }
}

/**
 * The state of a reorderable LazyColumn; pass its listState to the LazyColumn. canDragOver(dragged,
 * over) may refuse a move; onDragEnd gets the start and end index of the dragged item.
 */
@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    canDragOver: ((ItemPosition, ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
): ReorderableLazyListState {
    val state = remember(listState) { ReorderableLazyListState(listState) }
    state.onMove = onMove
    state.canDragOver = canDragOver
    state.onDragEnd = onDragEnd
    return state
}

/** Goes on the LazyColumn whose items can be reordered. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier =
    onGloballyPositioned { state.listCoordinates = it }

/** Makes this element (an item's drag handle) start a drag of its item. */
fun Modifier.detectReorder(state: ReorderableLazyListState): Modifier = composed {
    val handle = remember { arrayOfNulls<LayoutCoordinates>(1) }
    onGloballyPositioned { handle[0] = it }.pointerInput(state) {
        detectDragGestures(
            onDragStart = { offset ->
                val list = state.listCoordinates
                val here = handle[0]
                if (list != null && here != null) state.startDrag(list.localPositionOf(here, offset).y)
            },
            onDragEnd = state::endDrag,
            onDragCancel = state::endDrag,
            onDrag = { change, amount ->
                change.consume()
                state.dragBy(amount.y)
            },
        )
    }
}

/** An item of a reorderable list; key is the item's key in the LazyColumn. */
@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = key != null && state.draggingItemKey == key
    Box(
        modifier
            .zIndex(if (isDragging) 1f else 0f)
            .graphicsLayer { translationY = if (isDragging) state.draggingItemOffset() else 0f },
    ) {
        content(isDragging)
    }
}
