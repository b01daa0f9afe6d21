package station.detail

import androidx.compose.foundation.lazy.LazyListState
import app.parcel.Line
import kotlinx.coroutines.CoroutineScope

/**
 * Precondition: detailState must be Success, otherwise the cast throws.
 */
suspend fun CoroutineScope.scrollToPlaceCoroutine(
    detailState: DeparturesState,
    listState: LazyListState,
) {
    val state = detailState as DeparturesSuccessState

    // Scrolls only for exactly one selected line. If no line matches, indexOfFirst yields -1 and
    // no scroll happens.
    if (state.scrollToSelectedLine && state.selectedLineNames.size == 1) {
        val selectedName = state.selectedLineNames.first()
        (state.lines.indexOfFirst { (it as Line).name == selectedName }).let {
            if (it >= 0) listState.scrollToItem(it)
        }
    }

}
