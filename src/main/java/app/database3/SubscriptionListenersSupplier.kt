/*
 * Builds a new list of listeners related to subscriptions. Variants 0 and 1 gather the time-frame
 * and alarm-station delete listeners, followed by the subscription query and change listeners. Any
 * other variant returns only the subscription query and change listeners. Each call creates a new
 * list, so listeners added later do not appear in it.
 */
package app.database3

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Lambda

class SubscriptionListenersSupplier(
    val owner: SubscriptionQueries,
    val variant: Int,
) : Lambda<List<Any?>>(0), () -> List<Any?> {

    fun lists(): List<Any?> {
        val database = owner.database
        when (variant) {
            // Delete listeners come first here, ahead of the subscription listeners; variant 1
            // below builds the same list.
            0 -> {
                val database2: LineStoreDatabase = database
                val list: List<Any?> =
                    database2.timeFrames.deleteListeners + database2.alarmStations.deleteListeners
                val database3: LineStoreDatabase = owner.database
                val list1: List<Any?> = list + database3.subscriptions.queryListeners
                return list1 + database3.subscriptions.changeListeners
            }

            1 -> {
                val database2: LineStoreDatabase = database
                val list: List<Any?> =
                    database2.timeFrames.deleteListeners + database2.alarmStations.deleteListeners
                val database3: LineStoreDatabase = owner.database
                val list1: List<Any?> = list + database3.subscriptions.queryListeners
                return list1 + database3.subscriptions.changeListeners
            }

            else -> {
                // Other variants skip the delete listeners and join only the query listeners and
                // the change listeners, in that order.
                val subscriptions = database.subscriptions
                val queryListeners: CopyOnWriteArrayList<*> = subscriptions.queryListeners
                return queryListeners + subscriptions.changeListeners
            }
        }
    }

    override fun invoke(): List<Any?> {
        return lists()
    }
}
