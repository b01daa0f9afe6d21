package app.locality.attention

import app.places.LocationSource
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel

/**
 * Emits [state] to the view model's events.
 */
suspend fun emitState(
    vm: LocalityAttentionDialogViewModel,
    state: LocationSource,
) {
    // Suspends while the events flow cannot take the value yet.
    vm.mutableEvents.emit(state)
}
