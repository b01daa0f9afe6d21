package app.manipulation

import app.parcel.Line
import app.places.Contact
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.flow.Flow

/**
 * The favourites store: favourite places (home, work and others) and favourite lines. The app
 * binds FavoritesRepositoryImpl.
 */
interface PlaceLoader {
    fun observeAllPlaces(): Flow<List<Place>>

    /** The home and work places (FavoritesRepositoryImpl hands them on as a PlaceFlow). */
    fun observePlacesSnapshot(): Flow<List<Place>>

    suspend fun updateHomeOrWorkPlace(place: Place)

    /** Saves the place; by default the change is reported on placeChanges. */
    suspend fun savePlace(place: Place, emitChange: Boolean = true)

    /**
     * Stores the location picked for [oldPlace] (a place, or a contact's place) under [oldPlace]'s
     * identity: its uid, favourite name and type and its position stay.
     */
    suspend fun savePlace(oldPlace: Place, locality: LocationSource) {
        val picked = when (locality) {
            is Place -> locality
            is Contact -> checkNotNull(locality.place) { "No place found for $locality" }
            else -> throw NoWhenBranchMatchedException()
        }
        savePlace(
            picked.copy(
                uid = oldPlace.uid,
                favoriteName = oldPlace.favoriteName,
                favoriteType = oldPlace.favoriteType,
                sortIndex = oldPlace.sortIndex,
            )
        )
    }

    suspend fun deletePlace(place: Place)

    suspend fun findMatchingPlace(location: LocationSource): LocationSource?

    suspend fun findOrAddFavoriteLine(line: Line): Pair<FavoriteLine, Boolean>

    fun observeLines(): Flow<List<FavoriteLine>>

    suspend fun insertFavoriteLine(line: FavoriteLine): Long

    suspend fun removeFavoriteLine(line: FavoriteLine)

    /** Writes back changed favourite lines (e.g. looked-up ids and keys), without a change event. */
    suspend fun updateLines(lines: List<FavoriteLine>)
}
