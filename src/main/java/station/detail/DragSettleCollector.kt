/*
 * Watches an expandable sheet's isExpanded flag and hands each value to a FavoriteEventCollector.
 * That collector is built from the same sheet, the drag coroutine scope, the offset state and the
 * anchored-draggable state, so it can act on the sheet whenever expansion changes.
 */
package station.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import analytics.FavoriteEventCollector
import kotlinx.coroutines.CoroutineScope
import ui.component.BottomSheetAnchor
import ui.component.ExpandableSheetState

class DragSettleCollector(
    private val owner: ExpandableSheetState,
    private val offsetState: MutableFloatState,
    private val draggableState: AnchoredDraggableState<BottomSheetAnchor>,
) {
    /**
     * Suspends while collection runs; a snapshotFlow does not complete on its own, so this returns
     * only when the calling coroutine is cancelled.
     */
    suspend operator fun invoke(
        dragScope: CoroutineScope,
    ) {
        // snapshotFlow emits the current isExpanded first, then again only when a snapshot change
        // gives a different value.
        snapshotFlow {
            owner.isExpanded
        }
            .collect(
                FavoriteEventCollector(
                    owner,
                    dragScope,
                    offsetState,
                    draggableState,
                ),
            )
    }
}
