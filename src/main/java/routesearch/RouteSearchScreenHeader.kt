/*
 * Draws the route search header as an arc toolbar in the theme's header background, whose openness
 * follows expansionProgress, and hands the start and destination states, the current place, the
 * flags and the callbacks to ArcToolbarContent to render inside it.
 */
package routesearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.ticket.availability.ChangeState
import search.state.RouteSearchInputState
import search.state.TextQuery
import ui.component.ArcToolbar

/**
 * Header composable for route search, drawn as an arc toolbar containing the start and destination
 * fields; [expansionProgress] is how far the header is open.
 */
@Composable
fun RouteSearchScreenHeader(
    modifier: Modifier = Modifier,
    currentPlaceState: ChangeState,
    fromLocationSearchState: RouteSearchInputState = TextQuery(),
    toLocationSearchState: RouteSearchInputState = TextQuery(),
    isInputState: Boolean = false,
    isShowStops: Boolean = false,
    expansionProgress: Float,
    onSearchRequestFrom: (Boolean) -> Unit = {},
    onSearchRequestTo: (String) -> Unit = {},
    onSwapClick: () -> Unit = {},
    onClearFocusRequest: () -> Unit = {},
) {
    // ArcToolbarContent is created again on each run of this block and invoked at once with the
    // toolbar's receiver scope and the paddings ArcToolbar passes in.
    ArcToolbar(modifier, expansionProgress, 0.dp, HvvTheme.colors.headerBackground) { paddings ->
        ArcToolbarContent(
            fromLocationSearchState, toLocationSearchState, currentPlaceState, onSwapClick, onClearFocusRequest,
            onSearchRequestTo, onSearchRequestFrom, isShowStops, isInputState,
        )(this, paddings)
    }
}
