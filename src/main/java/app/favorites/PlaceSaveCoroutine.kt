/*
 * Deletes one place from storage. Run casts the view model's repository to FavoritesRepositoryImpl
 * and deletes the target given at construction, suspending until that call returns.
 */
package app.favorites

import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

class PlaceSaveCoroutine(
    private val instance: FavoritePlacesViewModel,
    private val target: Place
) {
    suspend fun run() {
        val repo = instance.favoriteRepository as FavoritesRepositoryImpl
        repo.deletePlace(target)
    }
}
