/*
 * Resets the view model's departure and load states to their initial values unless results are
 * already there. It then passes each location update to the view model for as long as the route
 * flow emits.
 */
package app.departure

import kotlinx.coroutines.flow.collectLatest
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel

internal suspend fun DepartureLoadCoroutine(
    viewModel: DepartureViewModel,
    rememberScrollCannyEdges: Boolean
) {
    // Loaded departures are kept, so a restart doesn't clear a list that is already shown.
    if (viewModel.mutableDepartures.value !is DeparturesLoadedState) {
        viewModel.mutableDepartures.value = IdleState.INSTANCE
    }
    if (viewModel.mutableLoadState.value !is DepartingLinesState && viewModel.mutableLoadState.value !is HighlightedDepartureResult) {
        viewModel.mutableLoadState.value = EmptyDepartureResult.INSTANCE
    }
    // Each location state replaces the work of the previous one (handleLocation).
    viewModel.locationManager.observeRoutes().collectLatest { location ->
        viewModel.handleLocation(location, rememberScrollCannyEdges)
    }
}
