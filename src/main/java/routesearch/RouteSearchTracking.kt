/*
 * Reports the route search screen's analytics. A screen view is sent on entering the composition,
 * then one tracking effect is picked by the view model's current query state. The start-field
 * focus flag from focusStartFlow is collected alongside and handed to each effect. Progress is
 * tracked once, finished searches whenever their places or contacts change, and suggestions
 * whenever their favourites or places change.
 */
package routesearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import kotlinx.coroutines.CoroutineScope
import search.state.SearchProgress
import search.state.SearchResults
import search.state.SuggestionResults

@Suppress("UNCHECKED_CAST")
@Composable
fun RouteSearchScreenTracking() {
    val routeSearchViewModel: RouteSearchViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    // Keyed on Unit, so the screen view is tracked once while this composable stays in the
    // composition.
    LaunchedEffect(Unit, TrackScreenViewEffect(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
    val uiState = routeSearchViewModel.queryStateFlow.collectAsStateWithLifecycle()
    val enabledState = routeSearchViewModel.focusStartFlow.collectAsStateWithLifecycle()
    // Each branch is its own composition group, so the Unit-keyed progress effect runs again every
    // time the state turns to progress after another state.
    when (val formState = uiState.value) {
        is SearchProgress -> LaunchedEffect(
            Unit,
            TrackEnabledStateEffect(analyticsViewModel, enabledState, null) as suspend CoroutineScope.() -> Unit,
        )
        // Stops are reported only after the search finished, which avoids counting partial result
        // lists; the effect restarts whenever the places or contacts change.
        is SearchResults -> if (!formState.searchOngoing) {
            LaunchedEffect(
                formState.places,
                formState.contacts,
                TrackStopsEffect(analyticsViewModel, formState, enabledState, null) as suspend CoroutineScope.() -> Unit,
            )
        }
        is SuggestionResults -> LaunchedEffect(
            formState.favorites,
            formState.smexPlaces,
            TrackResultsEffect(analyticsViewModel, formState, enabledState, null) as suspend CoroutineScope.() -> Unit,
        )
        // Errors, empty results and no input report nothing.
        else -> Unit
    }
}
