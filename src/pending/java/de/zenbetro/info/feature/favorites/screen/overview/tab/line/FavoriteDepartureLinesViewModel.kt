package de.zenbetro.info.feature.favorites.screen.overview.tab.line

import androidx.lifecycle.ViewModel
import app.favorites.ui2.InitialState
import app.favorites.ui2.ScreenState as FavoriteDepartureLinesUiState
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds departure state starting at InitialState and an event stream; no code here updates either.
 */
class FavoriteDepartureLinesViewModel(
    internal val favoriteRepository: PlaceLoader
) : ViewModel() {
    internal val departuresState = MutableStateFlow<FavoriteDepartureLinesUiState>(InitialState.INSTANCE)
    val departures = departuresState.asStateFlow()


    internal val events = MutableSharedFlow<FavoriteDepartureLinesEvent>()
    val eventFlow = events.asSharedFlow()

}
