/*
 * Turns sheet expansion into a suspend function object whose shape matches a launch block, so it
 * can be passed to launch directly.
 */
package app.route.detail

import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

/** Expands the bound [ExpandableSheetState]. */
private class SuspendSourceInvoker(
    private val source: ExpandableSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.expand()
    }
}
