package app.disturbance2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorState
import app.error.SearchEmptyError
import app.error.SearchLoadError
import app.error.SearchServerError
import app.ui.routeplanner.ContentList
import app.ui.routeplanner.HiddenState
import app.ui.routeplanner.RouteSearchState
import app.ui.routeplanner.RouteState
import app.ui.routeplanner.RouteSuccessState
import app.ui.routeplanner.RouteViaSearchState
import app.ui.routeplanner.SearchingState
import ui.fullscreen.FullscreenError

/**
 * The route via search's kind of [ScaffoldContent] (2), which nothing creates: the favourites and
 * places while a search runs or after it, or the error of a failed search. The code stands as the
 * scaffold content held it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ScaffoldContent.RouteViaSearchContent(modifier: Modifier, state: LazyListState, values: PaddingValues) {
    when (val routeState = uiState as RouteViaSearchState) {
        is app.ui.routeplanner.LoadingState -> {
            ContentList(modifier, state, routeState.favorites, routeState.smexPlaces, emptyList(), true, values, onSelect as (Any?, Any?) -> Unit)
        }
        is RouteSuccessState -> {
            ContentList(modifier, state, routeState.favorites, routeState.smexPlaces, routeState.places, false, values, onSelect as (Any?, Any?) -> Unit)
        }
        is RouteState -> {
            FullscreenError(modifier, when (routeState) {
                is HiddenState -> SearchServerError
                is app.ui.routeplanner.IdleState -> SearchEmptyError
                is RouteSearchState -> SearchLoadError
                is SearchingState -> ErrorState
            }, onAction = onAction)
        }
        else -> {
        }
    }
}
