package app.database.favorites

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the favourite lines (table line) as FavoritesRepositoryImpl and the
 * line order screen call it; FavoriteLineDao is its generated implementation.
 */
@Dao
abstract class FavoriteLineDaoBase {
    abstract fun observeLines(): Flow<List<FavoriteLine>>

    /** Returns the new row id. */
    abstract suspend fun insertLine(line: FavoriteLine): Long

    abstract suspend fun deleteLine(line: FavoriteLine)

    abstract suspend fun updateAll(lines: List<FavoriteLine>)
}
