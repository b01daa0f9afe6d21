/*
 * Updates or deletes a place in the dashboard model's favorites repository, depending on the
 * runtime type of the place's favorite type.
 */
package dashboard

import app.places.FavoriteBase
import app.places.OtherFavorite
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Passes [place] to the favorites repository call matching its favorite type.
 */
class PlaceSelectionCoroutine(
    val place: Place,
    val model: DashboardViewModel
) {
    suspend fun run() {
        // Any other type, null included, does nothing.
        when (place.favoriteType) {
            is FavoriteBase -> model.favoriteRepository.updateHomeOrWorkPlace(place)
            is OtherFavorite -> model.favoriteRepository.deletePlace(place)
            else -> Unit
        }
    }
}
