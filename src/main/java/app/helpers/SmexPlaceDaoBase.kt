package app.helpers

import de.zenbetro.info.repositories.database.entity.smex.SmexPlace

/** The transaction body behind FlowUtils.insertOrReplace. */
object SmexPlaceDaoBase {
    /** Deletes first, so a stored place that comes again is replaced rather than dropped. */
    @JvmStatic
    suspend fun replaceAllInTransaction(dao: FlowUtils, deleteThese: List<SmexPlace>, insertThese: List<SmexPlace>) {
        dao.deletePlaces(deleteThese)
        dao.insertPlaces(insertThese)
    }
}
