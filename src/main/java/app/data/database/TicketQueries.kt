/*
 * Collects, by kind, ticket data update, transaction and query listeners into one list of queries.
 * Kind 0 also adds the update and query listeners of the ticket data color code DAO.
 */
package app.data.database

import com.squareup.sqldelight.Query

class TicketQueries(
  val owner: TicketDataDao,
  val kind: Int,
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> = when (kind) {
      0 -> owner.database.let { database -> 
        (database.ticketDataDao.updateListeners + database.ticketDataDao.transactionListeners + database.ticketDataColorCodeDao.updateListeners + database.ticketDataDao.queryListeners + database.ticketDataColorCodeDao.queryListeners) as List<Query<*>>
      }

      else -> owner.database.let { database -> 
        (database.ticketDataDao.updateListeners + database.ticketDataDao.transactionListeners + database.ticketDataDao.queryListeners) as List<Query<*>>
      }
    }
}
