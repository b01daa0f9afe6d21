/*
 * Feeds scroll activity to the scrollbar's fade. Only the distance the content itself consumed
 * along one axis counts.
 */
package app.modifier

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.flow.MutableSharedFlow

/** Signals [flow] each time a scroll along [orientation] moves the content, so the scrollbar shows. */
class OrientationNestedScrollConnection(
    private val orientation: Orientation,
    private val flow: MutableSharedFlow<Unit>,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // At the list's end nothing is consumed, so the bar stays hidden.
        val moved = if (orientation == Orientation.Horizontal) consumed.x else consumed.y
        if (moved != 0f) flow.tryEmit(Unit)
        // Offset.Zero leaves the leftover scroll to the parent connections.
        return Offset.Zero
    }
}
