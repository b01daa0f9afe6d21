/*
 * Suspend body, run with a coroutine scope that it ignores, that moves the expandable sheet to its
 * half-expanded position.
 */
package station.detail

import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

/** Half-expands the sheet held by [loader]. */
class TriggerDataLoadCoroutine(
    val loader: ExpandableSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.halfExpand()
    }
}
