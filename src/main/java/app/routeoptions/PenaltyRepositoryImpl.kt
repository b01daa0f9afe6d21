/*
 * Stores the active route options as penalty rows and exposes them as a set. replacePenalties
 * applies the new option to the stored set, or to OptionFilters.defaultOptions when none is
 * stored, then rewrites the whole table.
 */
package app.routeoptions

import androidx.room.withTransaction
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
import db.schema.HvvDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import location.OptionFilters

class PenaltyRepositoryImpl(
    hvvDatabase: HvvDatabase,
) : PenaltyRepository {
    private val dao = hvvDatabase.penaltyDao()

    override suspend fun replacePenalties(newPenalties: RouteOption) {
        val existingPenalties = getPenaltiesFlow().firstOrNull()
        val basePool = if (existingPenalties.isNullOrEmpty()) {
            OptionFilters.defaultOptions()
        } else {
            existingPenalties
        }
        val active = OptionFilters.applyOption(basePool, newPenalties)
        val stored = active.map { DatabasePenalty(penalty = Penalty.Converter.fromModel(it)) }
        // Delete and insert commit as one transaction, so a failed insert keeps the previous rows.
        dao.database.withTransaction {
            dao.deleteAll()
            dao.insertAll(stored)
        }
    }

    /**
     * Rows whose penalty is null or converts to null are dropped, and duplicate options collapse
     * into one set entry.
     */
    override fun getPenaltiesFlow(): Flow<Set<RouteOption>> {
        return dao.getPenaltiesFlow().map { penalties ->
            penalties.mapNotNull { it.penalty?.toModel() }.toSet()
        }
    }
}
