/*
 * Suspending lambda that half-expands the captured sheet state when run; its scope argument goes
 * unused.
 */
package app.route.detail

import ui.component.ExpandableSheetState
import kotlinx.coroutines.CoroutineScope

class CoroutineRunner(
    val worker: ExpandableSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.halfExpand()
    }
}
