package app.locality.attention

import app.places.LocationSource
import app.manipulation.FavoritesRepositoryImpl
import app.places.Contact
import app.tordarex.SmexRepository
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Emits a contact as it is; for a place, emits the favorite found for it if there is one,
 * else the place loaded from the smex repository.
 */
suspend fun resolvePlace(
    vm: LocalityAttentionDialogViewModel,
    state: LocationSource,
) {
    // Any source other than a contact or place throws.
    when (state) {
        is Contact -> {
            vm.mutableEvents.emit(state)
        }
        is Place -> {
            // The place is loaded even when a favorite is found and emitted instead.
            val place = (vm.smexRepository as SmexRepository).findMatchingLocality(state)
            val favorite = (vm.favoritesRepository as FavoritesRepositoryImpl).findMatchingPlace(state)
            // A found favorite wins over the loaded place.
            vm.mutableEvents.emit(favorite ?: place)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
