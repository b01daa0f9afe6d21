package app.places

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the place table (the stored favourites) as its callers use it; PlaceDao
 * is its generated implementation.
 */
@Dao
abstract class PlaceDaoBase {
    abstract fun observeAllPlaces(): Flow<List<Place>>

    abstract fun observePlace(uid: Int): Flow<Place?>

    abstract suspend fun insertPlace(place: Place)

    abstract suspend fun insert(places: List<Place>)

    abstract suspend fun updatePlace(place: Place)

    abstract suspend fun updatePlaces(places: List<Place>)

    abstract suspend fun deletePlace(place: Place)
}
