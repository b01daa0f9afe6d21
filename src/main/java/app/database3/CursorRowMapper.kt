/*
 * Turns one cursor row into a value through the given four-argument factory. Columns 0 to 2 are
 * read as required strings. Column 3 is read as an optional long and decoded into a TransportType
 * by the database's line adapter.
 */
package app.database3

import com.squareup.sqldelight.db.SqlCursor as CursorImpl
import com.squareup.sqldelight.db.SqlCursor as CursorRow
import app.parcel.TransportType
import kotlin.jvm.internal.Lambda

class CursorRowMapper(
    rowFactory: Function4<String, String, String, TransportType?, Any?>,
    val owner: LineQueries,
    val variant: Int,
) : Lambda<Any?>(1), (CursorRow) -> Any? {

    val factory: Function4<String, String, String, TransportType?, Any?> = rowFactory

    fun mapCursorRow(cursor: CursorRow): Any? {
        var transportType: TransportType? = null
        val cursorImpl = cursor as CursorImpl
        // The !! makes a null in any of the first three columns throw NullPointerException.
        val string = cursorImpl.getString(0)!!
        val string2 = cursorImpl.getString(1)!!
        val string3 = cursorImpl.getString(2)!!
        val number = cursorImpl.getLong(3)
        // A null column 3 skips decoding and passes a null transport type to the factory.
        if (number != null) {
            val longValue = number.toLong()
            transportType = owner.database.lineAdapter.entity.decode(longValue) as TransportType?
        }
        return factory.invoke(string, string2, string3, transportType)
    }

    override fun invoke(cursor: CursorRow): Any? {
        return mapCursorRow(cursor)
    }
}
