/*
 * Suspending block that half-expands the given sheet state; the coroutine scope it receives is
 * ignored.
 */
package app.home.dashboard

import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

class HalfExpandCoroutine(val viewModel: ExpandableSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.halfExpand()
    }
}
