/*
 * Turns reads of the sheet's expanded flag into a flow and hands each value to an
 * ExpandedStateCollector built around the given state; it suspends until cancelled.
 */
package station.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

suspend fun CoroutineScope.SheetStateCollector(
    sheetState: ExpandableSheetState,
    expandedState: MutableState<Boolean>
) {
    snapshotFlow { sheetState.sheetExpanded }
        .collect(ExpandedStateCollector(expandedState))
}
