package app.favorites

import app.manipulation.FavoritesRepositoryImpl
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Stamps each place with its current list position and persists the whole order
 * in one transaction.
 */
internal suspend fun FavoritePlacesViewModel.PlaceOrderSaver(
    ordered: List<Place>,
) {
    (favoriteRepository as FavoritesRepositoryImpl).savePlaceOrder(
        ordered.mapIndexed { i, place -> place.copy(sortIndex = i) },
    )
}
