/*
 * Watches route-result states and, after dropping the first emission, scrolls the result list back
 * to its first item and then expands the header whenever a NewResult or SuccessIndividualRoute
 * arrives.
 */
package app.route.result

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import ui.component.HeaderState

class ScrollToTopCollector(
    private val listState: LazyListState,
    private val scrollState: AnchoredDraggableState<HeaderState>
) : FlowCollector<RouteResultState?> {
    private var index = 0

    override suspend fun emit(value: RouteResultState?) {
        // Int overflow wraps the counter negative, which makes the following emit throw.
        val currentIndex = index++
        if (currentIndex < 0) throw ArithmeticException("Index overflow has happened")
        // The first emission is skipped.
        if (currentIndex == 0) return
        // Null and all other state types leave the list and header untouched. The list scroll
        // completes before the header expands.
        if (value is NewResult || value is SuccessIndividualRoute) {
            listState.animateScrollToItem(0)
            scrollState.animateTo(HeaderState.HEADER_EXPANDED)
        }
    }
}
