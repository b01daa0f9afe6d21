package de.zenbetro.info.feature.favorites.screen.setname

import androidx.lifecycle.ViewModel
import app.manipulation.PlaceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import setfavoritename.IdleState

/**
 * Starts in IdleState; saveJob is declared but no code here assigns it.
 */
class SetFavoriteNameViewModel(
    internal val favoriteRepository: PlaceLoader
) : ViewModel() {
    internal val nameState = MutableStateFlow<SetFavoriteNameUiState>(IdleState)
    val name = nameState.asStateFlow()

    private var saveJob: Job? = null
}
