package de.zenbetro.info.feature.favorites.screen.setspecialfavorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorites2.LoadFavoritesJob
import app.favorites2.SpecialFavoritesErrorState
import app.util.exceptionHandler as coroutineExceptionHandler
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.launch
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.favorites2.IdleState
import app.favorites2.SpecialFavoritesState

/**
 * Exposes special favorites state starting at IdleState; loadSpecialFavorites follows the stored
 * home and work places, onRemove resets one of them.
 */
class SetSpecialFavoritesViewModel(
    internal val favoriteRepository: PlaceLoader,
) : ViewModel() {
    internal val specialFavoritesState = MutableStateFlow<SpecialFavoritesState>(IdleState)
    val specialFavorites = specialFavoritesState.asStateFlow()

    fun loadSpecialFavorites() {
        viewModelScope.launch(coroutineExceptionHandler { specialFavoritesState.value = SpecialFavoritesErrorState(it) }) {
            LoadFavoritesJob(this@SetSpecialFavoritesViewModel).invoke(this)
        }
    }

    /** The home or work place goes back to its empty slot (see the repository's deletePlace). */
    fun onRemove(place: Place) {
        viewModelScope.launch(coroutineExceptionHandler { specialFavoritesState.value = SpecialFavoritesErrorState(it) }) {
            favoriteRepository.deletePlace(place)
        }
    }
}
