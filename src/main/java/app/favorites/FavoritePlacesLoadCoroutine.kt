/*
 * Keeps the view model's place list current. Run observes every stored place, swaps each emitted
 * list for the attention use case's station-name flow, turns the result into UI state and passes
 * it to updatePlaces.
 */
package app.favorites

import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class FavoritePlacesLoadCoroutine(
    private val instance: FavoritePlacesViewModel
) {
    suspend fun run() {
        val repo = instance.favoriteRepository as FavoritesRepositoryImpl
        // each place marked with the attention its station needs (CheckLocalityForAttentionUseCase)
        val flow = repo.observeAllPlaces().flatMapLatest { instance.checkLocalityForAttentionUseCase.fetchStationNames(it) }
        // Both latest operators cancel work on an older list when a newer one arrives, so an
        // outdated list never overwrites a newer one; collect suspends run for as long as the
        // repository keeps emitting.
        flow.mapLatest { places ->
            instance.toUiState(places as List<Place>)
        }.collect { state ->
            instance.updatePlaces(state)
        }
    }
}
