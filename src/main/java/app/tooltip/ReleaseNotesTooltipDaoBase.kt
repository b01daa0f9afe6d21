package app.tooltip

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the release_notes_tooltip table; ReleaseNotesTooltipDao is its generated
 * implementation.
 */
@Dao
abstract class ReleaseNotesTooltipDaoBase {
    abstract fun getAll(): Flow<List<ReleaseNotesTooltip>>

    abstract suspend fun insert(tooltip: ReleaseNotesTooltip)

    abstract suspend fun update(tooltip: ReleaseNotesTooltip)
}
