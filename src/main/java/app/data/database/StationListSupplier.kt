package app.data.database

import com.squareup.sqldelight.Query

// Variant 0 collects the queries of both DAOs; any other variant only those of the token DAO.
internal class StationListSupplier(
    private val source: TokenDao,
    private val variant: Int
) : () -> List<Query<*>> {
    /**
     * The list concatenates, so a listener registered on both DAOs appears twice; order is
     * subscription queries, token updates, token queries, subscription updates.
     */
    override fun invoke(): List<Query<*>> =
        when (variant) {
            0 -> {
                val subscriptionListeners = source.database.subscriptionDao.updateListeners
                val all = source.database.tokenDao.queryListeners + subscriptionListeners
                val withUpdates = source.database.tokenDao.updateListeners + all
                (source.database.subscriptionDao.queryListeners + withUpdates) as List<Query<*>>
            }
            else -> (source.database.tokenDao.queryListeners + source.database.tokenDao.updateListeners) as List<Query<*>>
        }
}
