package app.manipulation

import app.parcel.Line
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
    fun observePlacesSnapshot(): Flow<Any?>

    suspend fun updateHomeOrWorkPlace(place: Place)

    /** Saves the place; by default the change is reported on placeChanges. */
    suspend fun savePlace(place: Place, emitChange: Boolean = true)

    suspend fun deletePlace(place: Place)

    suspend fun findMatchingPlace(location: LocationSource): LocationSource?

    suspend fun findOrAddFavoriteLine(line: Line): Pair<FavoriteLine, Boolean>

    fun observeLines(): Flow<List<FavoriteLine>>

    suspend fun insertFavoriteLine(line: FavoriteLine): Long

    suspend fun removeFavoriteLine(line: FavoriteLine)
}
