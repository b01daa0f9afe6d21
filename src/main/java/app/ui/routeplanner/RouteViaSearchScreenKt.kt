/*
 * Shows a search screen for picking a via place. RouteViaSearchScreen connects the view models to
 * a stateless layout, and that layout puts a collapsing search header above one list. The list
 * holds favorites, smex places and, in the success state only, search results. Query edits go to
 * viewModel.search, and clearing the query searches with an empty string. Every new search state
 * scrolls the list back to the top and expands the header.
 */
package app.ui.routeplanner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util.TrackRouteViaSearchScreen
import app.alarm.timeselection.trackNavigationClick
import app.ui.event.LocationSelected
import layout.plus
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel
import de.zenbetro.info.navigation.argument.RouteViaSearchArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.places.LocationSource
import kotlinx.coroutines.launch

/**
 * Selecting a place first tracks it, then checks it for locality attention, and only the place the
 * check continues with goes to onPlaceClick.
 */
@Composable
internal fun RouteViaSearchScreen(
    argument: RouteViaSearchArgument,
    onNavigationClick: () -> Unit,
    onPlaceClick: (Place) -> Unit,
    checkForLocalityAttention: (LocationSource, (LocationSource) -> Unit) -> Unit
) {
    // Both view models come from Hilt and are scoped to the current navigation entry, so they
    // outlive recomposition.
    val viewModel: RouteViaSearchViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val searchState by viewModel.searchResults.collectAsStateWithLifecycle()
    // A plain local copy lets the selection lambda read the favorites and smex counts of the state
    // from the current composition.
    val state = searchState
    val controller = LocalSoftwareKeyboardController.current
    TrackRouteViaSearchScreen()

    // On selection, the event is tracked with the combined count of favorites and smex places, and
    // the keyboard is hidden. onPlaceClick runs only from the locality-attention callback, which
    // casts its LocationSource back to Place. onClear ignores its argument and always searches for
    // "".
    RouteViaSearchLayout(
        place = argument.place,
        query = viewModel.query,
        state = state,
        onNavigationClick = {
            analyticsViewModel.trackNavigationClick()
            onNavigationClick()
        },
        onPlaceSelected = { place, priority ->
            analyticsViewModel.trackEvent(LocationSelected(priority, state.favorites.size + state.smexPlaces.size, place))
            controller?.hide()
            checkForLocalityAttention(place) { onPlaceClick(it as Place) }
        },
        onSearch = {
            viewModel.search(it)
        },
        onClear = {
            viewModel.search("")
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RouteViaSearchLayout(
    place: Place?,
    query: String? = null,
    state: RouteSearchState,
    onNavigationClick: () -> Unit = {},
    onPlaceSelected: (Place, Int) -> Unit = { _, _ -> },
    onSearch: (String) -> Unit = {},
    onClear: (String) -> Unit = {}
) {
    // The composition scope is used so that the scroll and the header animation run as two
    // separate coroutines.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The header starts expanded, which is the same position the effect below returns it to.
    val headerSate = rememberCollapsableHeaderState(HeaderState.HEADER_EXPANDED)

    // Back to the top of the list with the header expanded whenever the search state changes
    LaunchedEffect(state) {
        // Because these are separate launches, the header animation does not wait for the scroll
        // to finish.
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
        coroutineScope.launch {
            headerSate.animateTo(HeaderState.HEADER_EXPANDED)
        }
    }

    // The list takes the scaffold's own list state and padding, so header collapse and list
    // scrolling stay linked. Results exist only in RouteSuccessState, so every other state gives
    // an empty third group, and null entries are dropped.
    CollapsableHeaderScaffold(
        background = HvvTheme.colors.background,
        listState = listState,
        anchoredDraggableState = headerSate,
        header = {
            SearchHeader(
                place = place,
                query = query,
                onNavigationClick = onNavigationClick,
                onQueryChange = onSearch
            )
        }
    ) { _, contentListState, contentPadding, _ ->
        ContentList(
            listState = contentListState,
            firstItems = state.favorites,
            secondItems = state.smexPlaces,
            thirdItems = (state as? RouteSuccessState)?.places.orEmpty().filterNotNull(),
            showFooter = false,
            contentPadding = contentPadding
        ) { place, priority ->
            onPlaceSelected(place, priority)
        }
    }
}

/**
 * The three groups are shown in order. Each group gets the number of items before it as its
 * offset, so with 2 favorites and 3 smex places the third group starts at 5.
 */
@Composable
internal fun ContentList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    firstItems: List<Any>,
    secondItems: List<Any>,
    thirdItems: List<Any>,
    showFooter: Boolean,
    contentPadding: PaddingValues,
    onPlaceClick: (Place, Int) -> Unit = { _, _ -> }
) {
    // The scaffold padding gets an extra 24dp at the top and bottom, and items are spaced 10dp
    // apart.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding + PaddingValues(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        renderItems(firstItems, 0, onPlaceClick)
        renderItems(secondItems, firstItems.size, onPlaceClick)
        renderItems(thirdItems, firstItems.size + secondItems.size, onPlaceClick)
        // The divider uses a fixed key, so only one footer can exist. The route via layout passes
        // false here.
        if (showFooter) {
            item(key = "divider", contentType = "divider") {
                HorizontalDivider()
            }
        }
    }
}
