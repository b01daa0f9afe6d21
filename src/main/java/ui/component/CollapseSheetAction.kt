/*
 * Runs the callback first, then collapses the scaffold's bottom sheet, suspending until the
 * collapse completes.
 */
package ui.component

import androidx.compose.material.BottomSheetScaffoldState

class CollapseSheetAction(
    private val onBeforeCollapse: () -> Unit,
    private val scaffoldState: BottomSheetScaffoldState,
) {
    suspend operator fun invoke() {
        onBeforeCollapse()
        scaffoldState.bottomSheetState.collapse()
    }
}
