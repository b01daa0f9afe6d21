package de.zenbetro.info.feature.favorites.screen.overview.tab.place

import androidx.lifecycle.ViewModel
import app.favorites.FavoritePlacesLoadCoroutine
import app.favorites.FavoritesError
import app.favorites.FavoritesLoading as FavoritePlacesInitialState
import app.favorites.FavoritesState as FavoritePlacesTabUiState
import app.favorites.FavoritesSuccess
import app.favorites.PlaceOrderSaver
import androidx.lifecycle.viewModelScope
import app.util.exceptionHandler as coroutineExceptionHandler
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.search.CheckLocalityForAttentionUseCase

/**
 * Exposes place tab state starting at FavoritePlacesInitialState; loadPlaces turns it into the
 * stored places or the error.
 */
class FavoritePlacesViewModel(
    internal val favoriteRepository: PlaceLoader,
    internal val checkLocalityForAttentionUseCase: CheckLocalityForAttentionUseCase,
) : ViewModel() {
    private val _places = MutableStateFlow<FavoritePlacesTabUiState>(FavoritePlacesInitialState)
    val places = _places.asStateFlow()
    internal val placesState get() = _places

    private var loadJob: Job? = null

    /** Follows the stored places; a failure shows the error state (retry with [reload]). */
    fun loadPlaces() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(coroutineExceptionHandler { placesState.value = FavoritesError(it) }) {
            FavoritePlacesLoadCoroutine(this@FavoritePlacesViewModel).run()
        }
    }

    fun reload() {
        placesState.value = FavoritePlacesInitialState
        loadPlaces()
    }

    /** Saves the dragged order: each place's sortIndex becomes its position in [places]. */
    fun updateOrder(places: List<Place>) {
        viewModelScope.launch(coroutineExceptionHandler { placesState.value = FavoritesError(it) }) {
            PlaceOrderSaver(places)
        }
    }

    internal fun toUiState(places: List<Place>): FavoritePlacesTabUiState = FavoritesSuccess(places)

    internal fun updatePlaces(state: FavoritePlacesTabUiState) {
        placesState.value = state
    }
}
