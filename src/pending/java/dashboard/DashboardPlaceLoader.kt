/*
 * Merges the given place with a stored favorite of the same FavoriteBase and loads the result
 * through the favorites repository. It then emits on the view model's events if any stored place
 * lacks a coordinate.
 */
package dashboard

import app.manipulation.FavoritesRepositoryImpl
import app.places.FavoriteBase
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.flow.firstOrNull

suspend fun DashboardPlaceLoader(
    viewModel: DashboardViewModel,
    place: Place,
    favoriteBase: FavoriteBase
): Unit =
    with(viewModel.favoriteRepository) {
        // The repository must be a FavoritesRepositoryImpl, or the cast throws. firstOrNull reads
        // a single snapshot.
        val persisted = (this as FavoritesRepositoryImpl)
            .observePlacesSnapshot()
            .firstOrNull()
        // With no snapshot or no stored favorite of that type, the place is loaded as given.
        // Otherwise it takes the stored uid, name, type and sort index.
        val resolved = persisted
            ?.firstOrNull { it.favoriteType == favoriteBase }
            ?.let { stored ->
                place.copy(
                    uid = stored.uid,
                    favoriteName = stored.favoriteName,
                    favoriteType = stored.favoriteType,
                    sortIndex = stored.sortIndex
                )
            }
            ?: place

        this.loadPlace(resolved)

        // A fresh snapshot is read after loadPlace; if none arrives, it counts as an empty list
        // and no event is emitted.
        val currentPlaces = (this as FavoritesRepositoryImpl)
            .observePlacesSnapshot()
            .firstOrNull()
            .orEmpty()
        if (currentPlaces.any { it.lacksCoordinate() }) {
            viewModel.mutableEvents.emit(Unit)
        }
    }
