package de.zenbetro.info.feature.favorites.screen.setname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.LocationSource as Locality
import app.screen.state.ErrorState
import app.screen.state.resolvePlace
import app.util.exceptionHandler as coroutineExceptionHandler
import app.manipulation.PlaceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.screen.state.IdleState
import app.screen.state.UiState as SetFavoriteNameUiState

/**
 * Starts in IdleState; setFavoriteName saves the name (saveJob), through loading to success or the
 * error.
 */
class SetFavoriteNameViewModel(
    internal val favoriteRepository: PlaceLoader
) : ViewModel() {
    internal val nameState = MutableStateFlow<SetFavoriteNameUiState>(IdleState.INSTANCE)
    val name = nameState.asStateFlow()

    private var saveJob: Job? = null

    /** Stores [name] as the favourite name of [locality]'s place; a tap during a save is ignored. */
    fun setFavoriteName(locality: Locality, name: String?) {
        if (saveJob?.isActive == true) return
        saveJob = viewModelScope.launch(coroutineExceptionHandler { nameState.value = ErrorState(it) }) {
            resolvePlace(this@SetFavoriteNameViewModel, locality, name)
        }
    }
}
