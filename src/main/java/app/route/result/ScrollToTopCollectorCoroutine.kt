/*
 * Collects the view model's routeResultStateFlow into a ScrollToTopCollector that drives the given
 * list state and header drag state.
 */
package app.route.result

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import ui.component.HeaderState

class ScrollToTopCollectorCoroutine(
    private val viewModel: RouteResultViewModel,
    private val listState: LazyListState,
    private val scrollState: AnchoredDraggableState<HeaderState>
) {
    /**
     * Suspends for as long as collection runs. A new collector per call restarts the
     * first-emission skip.
     */
    suspend fun collect() {
        viewModel.routeResultStateFlow.collect(
            ScrollToTopCollector(
                listState = listState,
                scrollState = scrollState
            )
        )
    }
}
