package app.locality.attention

import app.manipulation.FavoritesRepositoryImpl
import app.places.Contact
import app.places.LocationSource
import app.tordarex.SmexRepository
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * When [flag] is set or the state is a contact, emits the state; for a place, refreshes it,
 * deletes it via the favorites repository and then emits null.
 */
suspend fun handleState(
    vm: LocalityAttentionDialogViewModel,
    flag: Boolean,
    state: LocationSource,
) {
    // A set flag emits the state unchanged, skipping refresh and deletion even for a place.
    if (flag) {
        vm.mutableEvents.emit(state)
    } else if (state is Contact) {
        vm.mutableEvents.emit(state)
    } else if (state is Place) {
        (vm.smexRepository as SmexRepository).refreshLocality(state, false, true)
        (vm.favoritesRepository as FavoritesRepositoryImpl).deletePlace(state)
        // Null tells collectors the place was removed; a source that is neither contact nor place
        // emits nothing.
        vm.mutableEvents.emit(null)
    }
}
