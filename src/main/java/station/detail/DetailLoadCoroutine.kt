/*
 * Moves the given sheet state to half-expanded from a suspending call.
 */
package station.detail

import ui.component.ExpandableSheetState as BottomSheetState2

internal class DetailLoadCoroutine(
	private val source: BottomSheetState2
) {
	suspend fun run() {
		source.halfExpand()
	}
}
