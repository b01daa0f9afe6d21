/*
 * Runs a place search in the view model scope and turns each emitted list into a data state, or
 * into an empty state when the list is empty.
 */
package app.ui.routeplanner

import androidx.lifecycle.viewModelScope
import app.places.StationPlaceType
import app.search.PlaceType
import de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun RouteViaSearchViewModel.placeLookup(text: String?) = viewModelScope.launch {
    // A new loading state is set only when the state is not already loading.
    if (state.value !is LoadingState) {
        state.value = LoadingState()
    }
    routeRepository
        .search(text ?: "", StationPlaceType, listOf(PlaceType.Contact))
        .collectLatest { item ->
            if (item.isNotEmpty()) {
                state.value = DataState(item)
            } else {
                state.value = EmptyState(Unit)
            }
        }
}
