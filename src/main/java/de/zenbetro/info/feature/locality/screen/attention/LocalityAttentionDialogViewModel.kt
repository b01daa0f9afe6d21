package de.zenbetro.info.feature.locality.screen.attention

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locality.attention.emitState
import app.locality.attention.handleState
import app.locality.attention.resolvePlace
import app.manipulation.PlaceLoader
import app.places.ChangedLocation
import app.places.DeletedState
import app.places.LocationSource
import app.tordarex.SmexExecutor
import app.util.exceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LocalityAttentionDialogViewModel(
    val favoritesRepository: PlaceLoader,
    val smexRepository: SmexExecutor,
) : ViewModel() {
    /**
     * Without replay, events emitted before a collector subscribes are lost.
     */
    val mutableEvents = MutableSharedFlow<LocationSource?>()
    internal val events = mutableEvents.asSharedFlow()

    /**
     * The dialog's primary button: a changed location is written into the stored favourites and
     * search history and comes back merged; a deleted one is removed (or handed back for editing
     * when [allowDeletionToEdit]). A failed update hands the location back unchanged (GUESS: the
     * error block of the first commit is missing), so the dialog still closes.
     */
    fun confirmLocalityChange(locality: LocationSource, allowDeletionToEdit: Boolean) {
        when (locality.getChange()) {
            is ChangedLocation -> viewModelScope.launch(
                exceptionHandler { viewModelScope.launch { emitState(this@LocalityAttentionDialogViewModel, locality) } },
            ) { resolvePlace(this@LocalityAttentionDialogViewModel, locality) }
            is DeletedState -> viewModelScope.launch(exceptionHandler()) {
                handleState(this@LocalityAttentionDialogViewModel, allowDeletionToEdit, locality)
            }
            else -> Unit
        }
    }
}
