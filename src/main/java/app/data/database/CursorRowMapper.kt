/*
 * Turns one cursor row into a SelectInterchangeStationByArrivalDelay by passing its first four
 * columns to the supplied mapper as strings, in order; each variant branch reads the row the same
 * way.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlCursor as Cursor

internal class CursorRowMapper(
    private val variant: Int,
    private val mapper: (
        interchange: String,
        destination: String,
        delayProbability: String,
        receptionProbability: String
    ) -> SelectInterchangeStationByArrivalDelay
) : (Cursor) -> SelectInterchangeStationByArrivalDelay {

    override fun invoke(cursor: Cursor): SelectInterchangeStationByArrivalDelay =
        when (variant) {
            0 -> mapRow(cursor)
            else -> mapRow(cursor)
        }

    /**
     * A null in any of columns 0 to 3 makes !! throw NullPointerException before the mapper runs.
     */
    private fun mapRow(cursor: Cursor): SelectInterchangeStationByArrivalDelay =
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!
        )
}
