package app.tooltip

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the permission_tooltip table; PermissionTooltipDao is its generated
 * implementation.
 */
@Dao
abstract class PermissionTooltipDaoBase {
    abstract fun getAll(): Flow<List<PermissionTooltip>>

    abstract suspend fun insert(tooltip: PermissionTooltip)

    abstract suspend fun update(tooltip: PermissionTooltip)
}
