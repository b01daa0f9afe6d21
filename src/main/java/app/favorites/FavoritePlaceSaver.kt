package app.favorites

import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/** Saves [place] through the favorites repository. */
internal suspend fun FavoritePlacesViewModel.FavoritePlaceSaver(
    place: Place,
) {
    (favoriteRepository as FavoritesRepositoryImpl).updateHomeOrWorkPlace(place)
}
