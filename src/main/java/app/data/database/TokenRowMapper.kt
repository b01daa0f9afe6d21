package app.data.database

import com.squareup.sqldelight.db.SqlCursor

/**
 * Reads a TokenEntity row (external subscription id, retrieval token, product name, product area
 * name; none of them null) and hands the four columns to [factory].
 */
class TokenRowMapper(private val factory: (String, String, String, String) -> Any) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any =
        factory(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getString(3)!!)
}
