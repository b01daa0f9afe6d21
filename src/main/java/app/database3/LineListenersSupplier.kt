/*
 * Joins the line queries' line, station, route and map listener lists into one new list, in that
 * order.
 */
package app.database3

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Lambda

class LineListenersSupplier(
    val owner: LineQueries,
    val variant: Int,
) : Lambda<List<Any?>>(0), () -> List<Any?> {

    fun lists(): List<Any?> {
        val lines = owner.database.lineQueries
        val listeners: CopyOnWriteArrayList<*> = lines.lineListeners
        // Each + builds a new list, so the result is a snapshot; listeners added later to the
        // source lists do not appear in it.
        val list: List<Any?> = listeners + lines.stationListeners
        val database = owner.database
        val list1: List<Any?> = list + database.lineQueries.routeListeners
        return list1 + database.lineQueries.mapListeners
    }

    override fun invoke(): List<Any?> {
        return lists()
    }
}
