/*
 * Reapplies the owner's place filters to stored places and saves renamed copies. The triple holds
 * SmexPlace entries, Place entries and the filter list. Any entry the filters reject, shown by a
 * null result, is dropped. Kept entries are copied with the returned city and combined name, then
 * written through the smex DAO and the place DAO, in that order.
 */
package app.search

import app.manipulation.FavoritesRepositoryImpl
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace

class PlaceEnricher(
    private val owner: PlaceSearchHelper,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(context: Triple<*, *, *>) {
        // These generic casts are unchecked, so a wrongly typed element fails only when it is read
        // in the mapping below.
        val smexPlaces = context.first as List<SmexPlace>
        val places = context.second as List<Place>
        val filters = context.third as List<*>

        val smexUpdated = smexPlaces.mapNotNull { smex ->
            owner.applyPlaceFilters(smex.place, filters)?.run {
                smex.withPlace(owner.copyPlaceWithName(smex.place, city, combinedName))
            }
        }
        (owner.smexRepository as SmexRepository).smexDao.insertOrReplace(emptyList<SmexPlace>(), smexUpdated)

        val placesUpdated = places.mapNotNull { place ->
            owner.applyPlaceFilters(place, filters)?.run {
                owner.copyPlaceWithName(place, city, combinedName)
            }
        }
        (owner.favoriteRepository as FavoritesRepositoryImpl).placeDao.insert(placesUpdated)
    }
}
