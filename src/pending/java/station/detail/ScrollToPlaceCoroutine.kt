package station.detail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Precondition: detailState must be Success, otherwise the cast throws.
 */
suspend fun CoroutineScope.scrollToPlaceCoroutine(
    detailState: DeparturesSheetState,
    listState: LazyListState,
) {
    val state = detailState as DeparturesSheetState.Success

    // Scrolls only for exactly one selected line. If no line matches, indexOfFirst yields -1 and
    // that index is passed on.
    if (state.scrollToSelectedLine && state.selectedLineNames.size == 1) {
        (state.lines.indexOfFirst { it.name == rf.y_2.b1(state.selectedLineNames) }).let {
            listState.scrollToItem(it)
        }
    }

}
