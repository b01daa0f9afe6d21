package de.zenbetro.info.feature.favorites.screen.overview.tab.place

import androidx.lifecycle.ViewModel
import favoriteplaces.FavoritePlacesInitialState
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.search.CheckLocalityForAttentionUseCase

/**
 * Exposes place tab state starting at FavoritePlacesInitialState; nothing in this class changes
 * it.
 */
class FavoritePlacesViewModel(
    internal val favoriteRepository: PlaceLoader,
    private val checkLocalityForAttentionUseCase: CheckLocalityForAttentionUseCase,
) : ViewModel() {
    private val _places = MutableStateFlow<FavoritePlacesTabUiState>(FavoritePlacesInitialState)
    val places = _places.asStateFlow()
}
