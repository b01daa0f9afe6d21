package app.penalty

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the penalty table (the class is named CoroutineLauncher where its callers
 * use it); PenaltyDaoImpl is its generated implementation.
 */
@Dao
abstract class CoroutineLauncher {
    abstract suspend fun deleteAll()

    abstract suspend fun insertAll(penalties: List<DatabasePenalty>)

    abstract fun getPenaltiesFlow(): Flow<List<DatabasePenalty>>

    companion object {
        /** Replaces the stored penalties with [penalties]: the body of a transaction over the table. */
        @JvmStatic
        suspend fun insertLinks(dao: CoroutineLauncher, penalties: List<DatabasePenalty>) {
            dao.deleteAll()
            dao.insertAll(penalties)
        }
    }
}
