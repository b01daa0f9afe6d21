/*
 * Connects station search to the platform screen: the outer StationSearchScreen gets two Hilt view
 * models, collects search results in a lifecycle-aware way and passes them to a stateless overload
 * together with click and input handlers. Result clicks hide the keyboard, log the click, save the
 * place to recent searches and then defer navigation to a locality check. The stateless overload
 * owns the list and header state and snaps both back whenever a new state arrives. Content draws
 * the station list with fixed spacing and hides the keyboard while the list scrolls.
 */
package smex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel
import effect.ScreenEffect
import app.disturbance2.SearchHeaderContent
import app.disturbance2.ScaffoldContent
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.route.compose.HvvTheme
import layout.plus
import de.zenbetro.info.repositories.database.entity.locality.Place as PlaceResult

/**
 * Stateful entry point that reads from the view models and turns user actions into view model and
 * analytics calls.
 */
@Composable
fun StationSearchScreen(
    onNavigationClick: () -> Unit,
    onStationClick: (PlaceResult) -> Unit,
    checkForLocalityAttention: (PlaceResult, (PlaceResult) -> Unit) -> Unit
) {
    val stationSearchViewModel = hiltViewModel<StationSearchViewModel>()
    val viewModel = hiltViewModel<AnalyticsViewModel>()
    val keyboardController = LocalSoftwareKeyboardController.current
    val results = stationSearchViewModel.results.collectAsStateWithLifecycle()

    // Keyed on Unit, so the reset runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        stationSearchViewModel.resetSearchIfIdle()
    }

    ScreenEffect()

    // Keyed on the current results, so a new result value cancels the running block and starts it
    // again.
    LaunchedEffect(results.value, block = SearchAnalyticsCollector(stationSearchViewModel, viewModel, results, null) as suspend CoroutineScope.() -> Unit)

    StationSearchScreen(
        state = results.value,
        onNavigationClick = {
            viewModel.sendNavigationClick()
            onNavigationClick()
        },
        onResult = { place, index, isRecent ->
            keyboardController?.hide()
            viewModel.trackStationClick(index, isRecent)
            stationSearchViewModel.addToRecentSearches(place)
            checkForLocalityAttention(place) { onStationClick(it) }
        },
        onSelect = SearchEventLambda(stationSearchViewModel, 0),
        searchInputCallback = { stationSearchViewModel.onSearchInput(it) }
    )
}

/**
 * Stateless overload whose default no-op callbacks let it be shown without view models.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StationSearchScreen(
    state: StationSearchState,
    onNavigationClick: () -> Unit = {},
    onResult: (PlaceResult, Int, Boolean) -> Unit = { _, _, _ -> },
    onSelect: (Any) -> Unit = {},
    searchInputCallback: (String) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val headerState = rememberCollapsableHeaderState(HeaderState.HEADER_EXPANDED)

    // Back to the top with an expanded header whenever the state changes
    LaunchedEffect(state) {
        // Launched on the remembered scope rather than the effect's own scope, so the scroll and
        // the header animation run side by side. They are not cancelled when a newer state
        // restarts the effect.
        coroutineScope.launch { listState.scrollToItem(0) }
        coroutineScope.launch { headerState.animateTo(HeaderState.HEADER_EXPANDED) }
    }

    CollapsableHeaderScaffold(
        background = HvvTheme.colors.background,
        anchoredDraggableState = headerState,
        header = { SearchHeaderContent(1, onNavigationClick, searchInputCallback)(this, it) },
        content = { m, ls, p, hv -> ScaffoldContent(state, onSelect, onResult, 3)(this, m, ls, p, hv) },
        listState = listState
    )
}

/**
 * Lays out followed, auto-added and recent places in one lazy list that shares its scroll state
 * with the caller.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    followedStations: List<PlaceResult>,
    autoAddedPlaces: List<PlaceResult>,
    recentSearches: List<PlaceResult>,
    isLoading: Boolean,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onStationClick: (PlaceResult, Int, Boolean) -> Unit = { _, _, _ -> }
) {
    // Hide the keyboard while the list is being scrolled
    val keyboardController = LocalSoftwareKeyboardController.current
    // isScrollInProgress is snapshot state, so reading it here recomposes Content when a scroll
    // starts and hides the keyboard.
    if (listState.isScrollInProgress && keyboardController != null) {
        keyboardController.hide()
    }

    LazyColumn(
        modifier = modifier.semantics { isTraversalGroup = true },
        state = listState,
        contentPadding = PaddingValues(vertical = 24.dp) + contentPadding,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        stationItems(
            autoAddedPlaces,
            recentSearches,
            followedStations,
            isLoading,
            onStationClick
        )
    }
}
