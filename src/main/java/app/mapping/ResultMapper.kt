package app.mapping

import app.data.database.SqlQuery
import app.data.database.TicketDataQuery
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds the argument of a ticket or disturbance database query, the id its [query] was built with,
 * to the statement: one id at parameter 1, or a collection of ids (the station IN list) at 1..n in
 * iteration order. [kind] numbers the statement and binds no differently.
 */
class ResultMapper(private val query: Any, val kind: Int) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        val argument = if (query is TicketDataQuery) query.ticketDataId else (query as SqlQuery).sql
        if (argument is Collection<*>) {
            argument.forEachIndexed { index, id -> statement.bindString(index + 1, id as String) }
        } else {
            statement.bindString(1, argument as String)
        }
    }
}
