/*
 * Adapts the route search form to a collapsable header. The class holds the two location input
 * states, the current place state, two flags and the callbacks. Its Content extension runs inside
 * a CollapsableHeaderScope and passes all of them unchanged to RouteSearchScreenHeader.
 */
package routesearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.CollapsableHeaderScope
import app.ticket.availability.ChangeState
import search.state.RouteSearchInputState

internal class CollapsableHeaderContent(
    private val fromLocationSearchState: RouteSearchInputState,
    private val toLocationSearchState: RouteSearchInputState,
    private val searchState: ChangeState,
    private val onSwapClick: () -> Unit,
    private val onClearFocusRequest: () -> Unit,
    private val onSearchRequestFrom: (Boolean) -> Unit,
    private val onSearchRequestTo: (String) -> Unit,
    private val isInputState: Boolean,
    private val isShowStops: Boolean
) {
    @Composable
    fun CollapsableHeaderScope.Content(headerModifier: Modifier) {
        // Expansion is the inverse of the scope's collapseProgress, so a header collapsed by 0.25
        // is drawn with expansionProgress 0.75; searchState is passed on as currentPlaceState.
        RouteSearchScreenHeader(
            modifier = headerModifier,
            fromLocationSearchState = fromLocationSearchState,
            toLocationSearchState = toLocationSearchState,
            currentPlaceState = searchState,
            isInputState = isInputState,
            isShowStops = isShowStops,
            expansionProgress = 1f - collapseProgress,
            onSearchRequestFrom = onSearchRequestFrom,
            onSearchRequestTo = onSearchRequestTo,
            onSwapClick = onSwapClick,
            onClearFocusRequest = onClearFocusRequest
        )
    }
}
