/*
 * Builds a click handler that, when called, launches CollapseSheetAction with the setter and the
 * sheet state in coroutineScope.
 */
package ui.component

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ToggleBottomSheetAction(
    coroutineScope: CoroutineScope,
    setSheetOpenState: () -> Unit,
    sheetState: BottomSheetScaffoldState,
    sheetOpen: Int,
): () -> Unit {
    return when (sheetOpen) {
        1 -> ((({
            // Launching a coroutine lets the non-suspending handler return at once while the sheet
            // work runs on its own.
            coroutineScope.launch {
                CollapseSheetAction(setSheetOpenState, sheetState)()
            }
        })))
        else -> ((({
            coroutineScope.launch {
                CollapseSheetAction(setSheetOpenState, sheetState)()
            }
        })))
    }
}
