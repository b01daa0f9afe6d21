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
import places.PlaceType
import search.state.RouteSearchFormState
import search.state.SearchContent
import search.state.SearchResults
import search.state.SuggestionResults

/**
 * Lays out the search form as one lazy list; every callback defaults to a shared no-op so callers
 * pass only what they handle.
 */
@Composable
fun RouteSearchScreenContent(
    modifier: Modifier = Modifier,
    state: RouteSearchFormState,
    currentPlaceState: ChangeState,
    enabled: Boolean,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = rememberLazyListState(),
    onStateChange: (ChangeState) -> Unit = NoOpStateCallback,
    onEventChange: (InputEvent) -> Unit = NoOpEventCallback,
    onQueryChange: (InputQuery, Any?, Any?, Any?) -> Unit = NoOpInputChangeCallback,
    onPlaceClick: (PlaceClick) -> Unit = NoOpPlaceCallback,
    onAction: () -> Unit = DefaultOnAction,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding + PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = AnnouncementListLambda(
            state,
            currentPlaceState,
            onAction,
            onStateChange,
            onPlaceClick,
            onEventChange,
            onQueryChange,
            enabled
        )
    )
}

// Adds the tooltip header when the shown places contain one of the address type.
fun LazyListScope.addPlaceHeader(searchContent: SearchContent, onAction: () -> Unit) {
    // Nothing is added unless the tooltip is enabled, even when address places are present.
    if (searchContent.getShowTooltip()) {
        // Results use their places and suggestions use their smexPlaces; the header needs at least
        // one ADDRESS entry, so an empty list adds none.
        val showHeader = when (searchContent) {
            is SearchResults -> searchContent.places
            is SuggestionResults -> searchContent.smexPlaces
        }.any { it.placeType == PlaceType.ADDRESS }

        if (showHeader) {
            item(content = AnnouncementLocationType(onAction))
        }
    }
}
