/*
 * Returns, by kind, listener lists as one list of queries: kind 0 merges subscription and ticket
 * metadata listeners, and other kinds give only subscription update and query listeners.
 */
package app.data.database

import com.squareup.sqldelight.Query

class SubscriptionQueries(
  val owner: SubscriptionDao,
  val kind: Int,
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> = when (kind) {
      0 -> owner.database.let { database -> 
        (database.ticketMetadataDao.queryListeners + database.subscriptionDao.updateListeners + database.ticketMetadataDao.updateListeners + database.subscriptionDao.queryListeners) as List<Query<*>>
      }

      else -> owner.database.let { database -> 
        (database.subscriptionDao.updateListeners + database.subscriptionDao.queryListeners) as List<Query<*>>
      }
    }
}
