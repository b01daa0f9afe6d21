/*
 * Handles events for the favourite places view model, with behaviour chosen by mode: 0 renumbers a
 * list of places, 1 starts collecting all stored places into placesState, and any other mode
 * stores a Throwable as an error state. Modes 0 and 1 run in coroutines on viewModelScope. Mode 1
 * installs a mode-2 handler as its error handler, so failures during collection end up as
 * FavoritesError.
 */
package app.favorites

import androidx.lifecycle.viewModelScope
import app.coroutines.errorHandlingContext
import app.error.defaultErrorHandler
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlacesActionHandler(
    private val viewModel: FavoritePlacesViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (mode) {
            0 -> {
                // The element type is unchecked, so a list of other objects fails only when an
                // element is read as a Place.
                @Suppress("UNCHECKED_CAST")
                val places = event as List<Place>
                // The updates run off the caller in viewModelScope, with defaultErrorHandler given
                // to errorHandlingContext.
                viewModel.viewModelScope.launch(errorHandlingContext(viewModel, defaultErrorHandler)) {
                    places.forEach { candidate ->
                        var target = candidate.order
                        val alreadyMoved = viewModel.placesInMen.find { it.order == candidate.order + 1 }
                        // Example: a place with order 3 becomes 5 when a place with order 4 is
                        // found, and otherwise keeps 3.
                        if (alreadyMoved != null) {
                            target += 2
                        }
                        candidate.order = target
                        viewModel.placesInMen.update(candidate)
                    }
                }
            }

            1 -> {
                viewModel.viewModelScope.launch(errorHandlingContext(viewModel, PlacesActionHandler(viewModel, 2))) {
                    // Each emitted list replaces placesState with PlacesLoaded; collectLatest
                    // cancels unfinished work for an older list once a newer one arrives.
                    viewModel.placesInMen.getAll().collectLatest { places ->
                        viewModel.placesState.value = FavoritePlacesState.PlacesLoaded(places)
                    }
                }
            }

            else -> {
                // The event must be a Throwable here, or the cast throws a ClassCastException.
                val error = event as Throwable
                viewModel.placesState.value = FavoritePlacesState.FavoritesError(error)
            }
        }
    }
}
