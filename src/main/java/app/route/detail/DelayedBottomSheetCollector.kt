/*
 * Asks the given sheet to half-expand from inside a coroutine.
 */
package app.route.detail

import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

suspend fun CoroutineScope.delayedBottomSheetCollector(bottomSheetState: ExpandableSheetState,) {
    bottomSheetState
        .halfExpand()
}
