package colorcode

import app.data.database.TicketDataColorCodeDao
import com.squareup.sqldelight.db.SqlCursor

/**
 * Reads a TicketDataColorCodeEntity row (id, colour, ticket id, valid from, valid to) and hands it
 * to [factory]; the two validity columns are decoded with the database's colour code adapters.
 */
class ColorCodeRowMapper(
    private val factory: Function5<Long, String, String, Any, Any, Any>,
    private val dao: TicketDataColorCodeDao,
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        val adapters = dao.database.callbackRegistry
        return factory(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            adapters.firstEntity.decode(cursor.getString(3)!!)!!,
            adapters.secondEntity.decode(cursor.getString(4)!!)!!,
        )
    }
}
