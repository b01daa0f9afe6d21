/*
 * Expands the given sheet state from within a suspending run call.
 */
package app.route.detail

import ui.component.ExpandableSheetState

internal class ObserveStateCoroutine(
    private val controller: ExpandableSheetState,
) {
    suspend fun run() {
        controller.expand()
    }
}
