/*
 * Suspends while a PlaceWriteTask writes the given place through the Room database behind
 * placeDao.
 */
package app.manipulation

import androidx.room.CoroutinesRoom
import app.places.PlaceWriteTask
import de.zenbetro.info.repositories.database.entity.locality.Place

internal suspend fun FavoritesRepositoryImpl.insertPlace(place: Place) {
    // Passing true makes Room run the task inside a transaction.
    CoroutinesRoom.execute(
        this.placeDao.database,
        true,
        PlaceWriteTask(
            this.placeDao,
            place,
            1,
        ),
    )
}
