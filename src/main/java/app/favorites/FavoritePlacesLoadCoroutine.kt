package app.favorites

import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import kotlinx.coroutines.flow.mapLatest

class FavoritePlacesLoadCoroutine(
    private val instance: FavoritePlacesViewModel
) {
    suspend fun run() {
        // Throws ClassCastException unless the repository is FavoritesRepositoryImpl.
        val repo = instance.favoriteRepository as FavoritesRepositoryImpl
        val flow = repo.observeAllPlaces()
        // Each emitted list becomes a UI state before it reaches the view model. run() suspends
        // for as long as the flow keeps emitting.
        flow.mapLatest { places ->
            instance.toUiState(places)
        }.collect { state ->
            instance.updatePlaces(state)
        }
    }
}
