/*
 * Copies the locality's place with the new favourite name and saves it through the view model's
 * favourite repository. It reports progress on nameState: loading first, then an error when no
 * place exists, otherwise success once the save returns.
 */
package app.screen.state

import app.places.Contact
import app.places.LocationSource as Locality
import app.manipulation.PlaceLoader
import de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

internal suspend fun resolvePlace(viewModel: SetFavoriteNameViewModel, locality: Locality, name: String?) {
    viewModel.nameState.value = LoadingState.INSTANCE
    val newPlace = when (locality) {
        is Contact -> locality.place?.copy(favoriteName = name)
        is Place -> locality.copy(favoriteName = name)
        // A locality is a contact or a place; Java's LocationSource cannot say so to the compiler.
        else -> throw NoWhenBranchMatchedException()
    }
    // Only a Contact can give null here, when it holds no place.
    if (newPlace == null) {
        viewModel.nameState.value = ErrorState(IllegalStateException("No place found for $locality"))
    } else {
        viewModel.favoriteRepository.savePlace(newPlace)
        viewModel.nameState.value = SuccessState.INSTANCE
    }
}
