package app.tooltip

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the favorite_tooltip table; FavoriteTooltipDao is its generated
 * implementation.
 */
@Dao
abstract class FavoriteTooltipDaoBase {
    abstract fun getAll(): Flow<List<FavoriteTooltip>>

    abstract suspend fun insert(tooltip: FavoriteTooltip)

    abstract suspend fun update(tooltip: FavoriteTooltip)

    abstract suspend fun delete(tooltip: FavoriteTooltip)
}
