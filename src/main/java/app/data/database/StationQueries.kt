/*
 * Gathers, by kind, listener lists from the ticket data and ticket metadata DAOs on the owner's
 * database into one list of queries; kind 0 also includes ticket data transaction listeners.
 */
package app.data.database

import com.squareup.sqldelight.Query

class StationQueries(
  val owner: TicketMetadataDao,
  val kind: Int,
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> = when (kind) {
      // Kind 0 spans both DAOs, in the order shown; every other kind covers only metadata query
      // and update listeners.
      0 -> owner.database.let { database -> 
        (database.ticketDataDao.updateListeners + database.ticketDataDao.transactionListeners + database.ticketMetadataDao.queryListeners + database.ticketMetadataDao.updateListeners + database.ticketDataDao.queryListeners) as List<Query<*>>
      }

      1 -> owner.database.let { database -> 
        (database.ticketMetadataDao.queryListeners + database.ticketMetadataDao.updateListeners) as List<Query<*>>
      }

      else -> owner.database.let { database -> 
        (database.ticketMetadataDao.queryListeners + database.ticketMetadataDao.updateListeners) as List<Query<*>>
      }
    }
}
