package station.detail

import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

/**
 * Coroutine body that calls the sheet's suspending change; the supplied scope is not used.
 */
class CollectSheetStateCoroutine(
    val sheetState: ExpandableSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.change()
    }

}

/** Moves the sheet between its open heights: from expanded to half expanded, otherwise to expanded. */
private suspend fun ExpandableSheetState.change() = if (isExpanded) halfExpand() else expand()
