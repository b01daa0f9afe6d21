/*
 * Returns a new list joining the station queries' search, general and change listeners, in that
 * order; the source lists are left unchanged.
 */
package app.database3

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Lambda

class StationListenersSupplier(
    val owner: StationQueries,
    val variant: Int,
) : Lambda<List<Any?>>(0), () -> List<Any?> {

    fun lists(): List<Any?> {
        val stations = owner.database.stationQueries
        val searchListeners: CopyOnWriteArrayList<*> = stations.searchListeners
        val list: List<Any?> = searchListeners + stations.listeners
        return list + owner.database.stationQueries.changeListeners
    }

    override fun invoke(): List<Any?> {
        return lists()
    }
}
