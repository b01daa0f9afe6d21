/*
 * Runs a station search for the query, treating null as empty, and passes each emitted event to
 * the view model until the flow completes.
 */
package smex

import app.places.StationPlaceType
import app.search.PlaceType
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel

suspend fun searchQuery(
    viewModel: StationSearchViewModel,
    query: String?,
) {
    val currentResults = viewModel.resultsState.value
    // Loading is set only when the state is not already loading, so an existing loading state
    // stays in place.
    if (currentResults !is LoadingState) {
        viewModel.resultsState.value = LoadingState()
    }

    val flow = viewModel.placeRepository.search(
        query = query.orEmpty(),
        placeTypes = StationPlaceType,
        adjacentPlaceTypes = listOf(PlaceType.Contact),
    )
    flow.collect { event ->
        viewModel.handleSearchEvent(event)
    }
}
