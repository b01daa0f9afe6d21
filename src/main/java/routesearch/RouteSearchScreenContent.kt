/*
 * Renders the route search screen as one lazy column whose rows all come from routeSearchContent,
 * which receives the form state, current place state, enabled flag and every callback unchanged.
 * addPlaceHeader is a separate list helper that emits a tooltip item only when the content asks
 * for a tooltip and lists an address place.
 */
package routesearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import layout.plus
import app.ticket.availability.ChangeState
import app.error.ErrorState
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.places.AddressType
import search.state.RouteSearchFormState
import search.state.SearchContent
import search.state.SearchResults
import search.state.SuggestionResults

@Composable
fun RouteSearchScreenContent(
    modifier: Modifier = Modifier,
    state: RouteSearchFormState,
    currentPlaceState: ChangeState,
    enabled: Boolean,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = rememberLazyListState(),
    onStateChange: (ChangeState) -> Unit = NoOpStateCallback,
    onEventChange: (ErrorState) -> Unit = NoOpEventCallback,
    onQueryChange: (LocationSource, Int, Int, Boolean) -> Unit = NoOpInputChangeCallback,
    onPlaceClick: (Place) -> Unit = NoOpPlaceCallback,
    onAction: () -> Unit = {},
) {
    // The caller's padding is combined with an extra 24 dp of vertical padding, and rows are
    // spaced 10 dp apart.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding + PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Arguments follow routeSearchContent's own order, which differs from this function's
        // parameter order, so any change here must match that signature.
        routeSearchContent(
            state,
            currentPlaceState,
            onAction,
            onStateChange,
            onPlaceClick,
            onEventChange,
            onQueryChange,
            enabled,
        )
    }
}

// Adds the tooltip header when the shown places contain one of the address type.
fun LazyListScope.addPlaceHeader(searchContent: SearchContent, onAction: () -> Unit) {
    // Nothing is added unless the content reports that the tooltip should show, so the place lists
    // are not inspected otherwise.
    if (searchContent.getShowTooltip()) {
        // Search results use places, suggestions use smexPlaces, and any other content gets an
        // empty list, which never yields a header; non-Place entries are dropped before the
        // address-type check.
        val showHeader = when (searchContent) {
            is SearchResults -> searchContent.places
            is SuggestionResults -> searchContent.smexPlaces
            else -> emptyList<Place>()
        }.filterIsInstance<Place>().any { it.placeType is AddressType }

        if (showHeader) {
            item { with(TooltipItemContent(onAction)) { Invoke() } }
        }
    }
}
