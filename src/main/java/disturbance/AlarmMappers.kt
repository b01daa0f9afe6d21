package disturbance

import com.squareup.sqldelight.db.SqlCursor

/** Row mappers of the disturbance alarm database's queries. */
object AlarmMappers {
    /** The `SELECT COUNT(*) == 1` of the exists query: true when exactly one row matched. */
    @JvmField
    val EXISTS: (SqlCursor) -> Boolean = { cursor -> cursor.getLong(0) == 1L }
}
