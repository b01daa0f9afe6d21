package app.tooltip

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the bookmarked_connections_tooltip table; TooltipDao is its generated
 * implementation.
 */
@Dao
abstract class BookmarkedConnectionsTooltipDaoBase {
    abstract fun getAll(): Flow<List<BookmarkedConnectionsTooltip>>

    /** The bookmarks of one connection, by the hash of its planned sections. */
    abstract fun getByPlannedHash(plannedHash: Int): Flow<List<BookmarkedConnectionsTooltip>>

    abstract suspend fun insert(tooltip: BookmarkedConnectionsTooltip)

    abstract suspend fun delete(tooltip: BookmarkedConnectionsTooltip)
}
