/*
 * Connects a nested scrollable child to an AnchoredDraggableState so that vertical drags move the
 * draggable and flings settle it. Scroll callbacks pass the y delta to dispatchRawDelta when
 * canScroll allows it. Fling callbacks settle the state only while its offset lies strictly
 * between the min and max anchors.
 */
package app.scroll

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class DraggableNestedScroll<T> constructor(
    private val state: AnchoredDraggableState<T>,
    private val canScroll: () -> Boolean,
    private val dragFactor: Float,
) : NestedScrollConnection {

    /**
     * The comparison is strict, so an offset sitting exactly on either anchor counts as out of
     * bounds and flings there are left alone.
     */
    private val AnchoredDraggableState<T>.isWithinBounds: Boolean
        get() {
            return this.anchors.minAnchor() < this.requireOffset() && this.requireOffset() < this.anchors.maxAnchor()
        }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // After settling, it reports the whole available velocity as consumed, so ancestors
        // receive none of it.
        return if (state.isWithinBounds) {
            state.settle(velocity = available.y)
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
        // Upward drags are scaled down by dragFactor before reaching the draggable state
        return if (available.y < 0 && state.requireOffset() > state.anchors.minAnchor() && canScroll() && source == NestedScrollSource.Drag) {
            // With dragFactor 2, an available y of -40 dispatches -20, and the offset returned is
            // what the state consumed of that smaller delta.
            Offset(0f, state.dispatchRawDelta(available.y / dragFactor))
        } else if (available.y > 0 && canScroll()) {
            Offset(0f, state.dispatchRawDelta(available.y))
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(
        available: Velocity
    ): Velocity {
        return if (state.isWithinBounds) {
            state.settle(velocity = available.y)
            available
        } else {
            Velocity.Zero
        }
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Negative deltas need a drag gesture and an offset above the min anchor, while positive
        // deltas only need canScroll.
        return if (available.y < 0 && state.requireOffset() > state.anchors.minAnchor() && canScroll() && source == NestedScrollSource.Drag) {
            Offset(0f, state.dispatchRawDelta(available.y))
        } else if (available.y > 0 && canScroll()) {
            Offset(0f, state.dispatchRawDelta(available.y))
        } else {
            Offset.Zero
        }
    }
}
