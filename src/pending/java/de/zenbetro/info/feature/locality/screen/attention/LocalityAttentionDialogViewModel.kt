package de.zenbetro.info.feature.locality.screen.attention

import androidx.lifecycle.ViewModel
import app.manipulation.PlaceLoader
import app.places.LocationSource
import app.tordarex.SmexExecutor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LocalityAttentionDialogViewModel(
    val favoritesRepository: PlaceLoader,
    val smexRepository: SmexExecutor,
) : ViewModel() {
    /**
     * Without replay, events emitted before a collector subscribes are lost.
     */
    val mutableEvents = MutableSharedFlow<LocationSource?>()
    internal val events = mutableEvents.asSharedFlow()
}
