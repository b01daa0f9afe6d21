package de.zenbetro.info.feature.favorites.screen.setspecialfavorites

import androidx.lifecycle.ViewModel
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import specialfavorites.SpecialFavoritesIdleState

/**
 * Exposes special favorites state starting at SpecialFavoritesIdleState; the repository is
 * injected but not used here.
 */
class SetSpecialFavoritesViewModel(
    internal val favoriteRepository: PlaceLoader,
) : ViewModel() {
    internal val specialFavoritesState = MutableStateFlow<SetSpecialFavoritesUiState>(SpecialFavoritesIdleState)
    val specialFavorites = specialFavoritesState.asStateFlow()
}
