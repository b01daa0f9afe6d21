package routesearch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.util.LazyListScrollLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.Flow

/**
 * Observes the list state through a snapshot flow and hands the transformed
 * values to [SearchResultFilterCollector].
 */
internal suspend fun ListScrollKeyboardEffect(
    listState: LazyListState,
    viewModel: RouteSearchViewModel,
    keyboardController: SoftwareKeyboardController,
    searchFocused: State<Boolean>
) {
    // snapshotFlow re-emits only when the list state read by the lambda changes, turning Compose
    // state into a coroutine flow.
    val scrollState: Flow<*> =
        snapshotFlow(
            LazyListScrollLambda(listState, 7)
        ).distinctUntilChanged()
    // Suspends until the calling coroutine is cancelled, since collection never finishes on its
    // own. Only the start of a scroll (kind 7 reads isScrollInProgress) reaches the collector.
    scrollState.filter { it == true }
        .collect(SearchResultFilterCollector(viewModel, keyboardController, searchFocused, 0))
}
