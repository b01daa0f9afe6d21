package app.helpers

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for smex_place (the class is named FlowUtils where its callers use it);
 * SmexPlaceDao is its generated implementation.
 */
@Dao
abstract class FlowUtils {
    abstract fun getAllPlaces(): Flow<List<SmexPlace>>

    abstract suspend fun insertPlaces(places: List<SmexPlace>)

    abstract suspend fun updatePlaces(places: List<SmexPlace>)

    abstract suspend fun deletePlaces(places: List<SmexPlace>)

    abstract suspend fun deleteAll(places: List<SmexPlace>)

    abstract suspend fun deletePlace(place: SmexPlace)

    /** Deletes [deleteThese] and inserts [insertThese]; SmexPlaceDao runs it in one transaction. */
    abstract suspend fun insertOrReplace(deleteThese: List<SmexPlace>, insertThese: List<SmexPlace>)
}
