package station.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import ui.component.ExpandableSheetState

/**
 * Follows the station sheet while it is composed: [prematureScroll] holds whether the sheet is
 * shown but not yet fully expanded, the position in which a scroll of its list comes too early
 * and moves the sheet instead.
 */
class SheetCollapseObserver(
    val sheetState: ExpandableSheetState,
    val prematureScroll: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { sheetState.isVisible && !sheetState.isExpanded }
            .collect { prematureScroll.value = it }
    }
}
