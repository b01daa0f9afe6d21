package de.zenbetro.info.feature.favorites.screen.setspecialfavorites

import androidx.lifecycle.ViewModel
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.favorites2.IdleState
import app.favorites2.SpecialFavoritesState

/**
 * Exposes special favorites state starting at IdleState; the repository is
 * injected but not used here.
 */
class SetSpecialFavoritesViewModel(
    internal val favoriteRepository: PlaceLoader,
) : ViewModel() {
    internal val specialFavoritesState = MutableStateFlow<SpecialFavoritesState>(IdleState)
    val specialFavorites = specialFavoritesState.asStateFlow()
}
