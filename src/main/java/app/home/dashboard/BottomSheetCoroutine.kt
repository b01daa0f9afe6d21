/*
 * Collapses the given expandable sheet, suspending until collapse() returns.
 */
package app.home.dashboard

import ui.component.ExpandableSheetState

suspend fun BottomSheetCoroutine(bottomSheetState: ExpandableSheetState) {
    bottomSheetState.collapse()
}
