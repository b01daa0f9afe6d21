package de.zenbetro.info.feature.locality.screen.attention

import androidx.lifecycle.ViewModel
import app.manipulation.PlaceLoader
import app.tordarex.SmexExecutor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LocalityAttentionDialogViewModel(
    private val favoriteRepository: PlaceLoader,
    val smexRepository: SmexExecutor,
) : ViewModel() {
    /**
     * Without replay, events emitted before a collector subscribes are lost.
     */
    val mutableEvents = MutableSharedFlow<Unit>()
    internal val events = mutableEvents.asSharedFlow()
}
