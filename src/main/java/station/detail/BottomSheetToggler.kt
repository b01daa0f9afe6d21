package station.detail

import ui.component.ExpandableSheetState

internal class BottomSheetToggler(private val sheetState: ExpandableSheetState) {
    suspend fun toggle() {
        // Half-expands while animating, otherwise collapses.
        if (sheetState.isAnimating) sheetState.halfExpand() else sheetState.collapse()
    }
}
