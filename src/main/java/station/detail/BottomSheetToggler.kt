package station.detail

import ui.component.ExpandableSheetState

internal class BottomSheetToggler(private val sheetState: ExpandableSheetState) {
    suspend fun toggle() {
        // Half-expands a collapsed sheet, otherwise collapses.
        if (!sheetState.isVisible) sheetState.halfExpand() else sheetState.collapse()
    }
}
