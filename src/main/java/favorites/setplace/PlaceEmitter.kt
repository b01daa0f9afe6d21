/*
 * Sends the given place into the view model's stopEvents flow; callers must already be in a
 * coroutine.
 */
package favorites.setplace

import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

internal suspend fun PlaceEmitter(
    viewModel: SetFavoritePlaceViewModel,
    place: Place,
) {
    viewModel.stopEvents.emit(place)
}
