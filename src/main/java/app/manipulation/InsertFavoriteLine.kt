/*
 * Suspends while a FavoriteLineCallable writes the given line through the Room database behind
 * lineDao.
 */
package app.manipulation

import androidx.room.CoroutinesRoom
import app.database.favorites.FavoriteLineCallable
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal suspend fun FavoritesRepositoryImpl.insertFavoriteLine(line: FavoriteLine) {
    // The true argument makes Room run the callable inside a transaction.
    CoroutinesRoom.execute(
        this.lineDao.database,
        true,
        FavoriteLineCallable(
            this.lineDao,
            line,
            0,
        ),
    )
}
