/*
 * Merges places from three DAOs (stored places, favourites, contacts) into one list, keeping only
 * places with both a coordinate and a place type, ordered by rank. The DAOs are fetched once at
 * construction and exposed for callers that write back to the same tables.
 */
package app.favorites3

import app.helpers.SmexPlaceDao
import app.journey.search.CoordinateLookup
import app.places.ContactDao
import app.places.FavoriteBase
import app.places.OtherFavorite
import app.places.PlaceDao
import app.dispatchers.DispatcherProvider
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.HvvDatabaseImpl_Impl
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.flow.first

class PlaceRepository(
    hvvDatabase: HvvDatabase,
    val dispatcherProvider: DispatcherProvider,
    val privarelRepository: CoordinateLookup
) {

    val contactDao: ContactDao
    val smexDao: PlaceDao
    val placeDao: SmexPlaceDao

    init {
        // The cast throws ClassCastException unless the given database is this implementation.
        val db = hvvDatabase as HvvDatabaseImpl_Impl
        this.contactDao = db.contactDao()
        this.smexDao = db.placeDao()
        this.placeDao = db.smexPlaceDao()
    }

    suspend fun loadPlaces(): List<Place> {
        val contactPlaces: List<Place>? = contactDao.observeAllContacts().first()?.mapNotNull { it.place }

        // Only OtherFavorite entries are kept; FavoriteBase entries are dropped.
        val smexFavorites: List<Place>? = smexDao.observeAllPlaces().first()?.mapNotNull {
            when (it.favoriteType) {
                is OtherFavorite -> it
                is FavoriteBase -> null
                // A favourite is one of the two; Java's FavoriteType cannot say so to the compiler.
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val smexPlaces: List<Place>? = placeDao.getAllPlaces().first()?.map { it.place }

        // A null list from any source counts as empty. sortedBy is stable, so places of equal rank
        // stay in this order: stored places, then favourites, then contacts.
        val histories = (smexPlaces ?: emptyList()) + (smexFavorites ?: emptyList()) + (contactPlaces ?: emptyList())

        val filteredHistories = histories.asSequence()
            .filter { it.coordinate != null }
            .filter { it.placeType != null }

        return filteredHistories.sortedBy(Place::rank).toList()
    }
}
