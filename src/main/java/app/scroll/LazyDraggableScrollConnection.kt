package app.scroll

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Nested scroll connection for a LazyListState that forwards scrolling to an anchored draggable.
 *
 * Scrolling and flings only reach the draggable while the list has scrolled to the very top
 * (firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0).
 */
internal class LazyDraggableScrollConnection<T>(
    private val listState: LazyListState,
    private val draggableState: AnchoredDraggableState<T>,
    private val scope: CoroutineScope,
) : NestedScrollConnection {

    /**
     * Strict comparison, so an offset sitting exactly on an anchor is not within bounds and the
     * fling passes on.
     */
    private val isWithinBounds: Boolean
        get() {
            return draggableState.anchors.minAnchor() < draggableState.requireOffset() &&
                    draggableState.requireOffset() < draggableState.anchors.maxAnchor()
        }

    /**
     * Whether the list is scrolled to the very top
     */
    private val isListAtTop: Boolean
        get() = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

    /**
     * Snaps to the closest anchor when the offset sits exactly on the min or max anchor
     */
    private fun settleIfNeeded() {
        // Exact equality, so only an offset landing precisely on an anchor triggers the snap. The
        // snap moves the state's current value to match the offset.
        if (draggableState.offset == draggableState.anchors.minAnchor() ||
            draggableState.offset == draggableState.anchors.maxAnchor()
        ) {
            // snapTo suspends, so it is launched in the scope from the non-suspending scroll
            // callbacks. The snap therefore happens after the callback returns.
            scope.launch {
                draggableState.anchors.closestAnchor(draggableState.offset)?.let { closestAnchor ->
                    draggableState.snapTo(closestAnchor)
                }
            }
        }
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // Only intercept fling when list is at top and anchored draggable is within bounds
        return if (isListAtTop && isWithinBounds) {
            // settle consumes all of the available velocity, leaving none for the list or its
            // parents.
            draggableState.settle(velocity = available.y)
            available
        } else {
            Velocity.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only handle scrolling when list is at top
        return if (isListAtTop) {
            // Post-scroll receives what the list left over, such as an overscroll at the top that
            // pulls the draggable down.
            val result = Offset(0f, draggableState.dispatchRawDelta(available.y))
            settleIfNeeded()
            result
        } else {
            // Consume nothing when the list is not at top
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Only intercept fling when list is at top and anchored draggable is within bounds
        return if (isListAtTop && isWithinBounds) {
            draggableState.settle(velocity = available.y)
            available
        } else {
            Velocity.Zero
        }
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only handle scrolling when list is at top
        return if (isListAtTop) {
            // While the list is at the top, every delta goes to the draggable first. The list
            // scrolls only what the draggable did not consume.
            val result = Offset(0f, draggableState.dispatchRawDelta(available.y))
            settleIfNeeded()
            result
        } else {
            // Consume nothing when the list is not at top
            Offset.Zero
        }
    }
}

/** The collapsable header's nested scroll connection over [state] for the list in [listState]. */
@Composable
fun <T> rememberCollapsableHeaderNestedScrollConnection(
    state: AnchoredDraggableState<T>,
    listState: LazyListState,
): NestedScrollConnection {
    val scope = rememberCoroutineScope()
    return remember(state, listState, scope) { LazyDraggableScrollConnection(listState, state, scope) }
}
