/*
 * Maps a seven-column cursor row into whatever the invoker builds, passing six strings and
 * decoding the last through the entity adapter on the database's migrationRegistry.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlCursor

class TicketCursorMapper(
  val invoker: (String, String?, String?, String?, String?, String?, Any) -> Any,
  val holder: TicketDataDao,
  val kind: Int,
) : (SqlCursor) -> Any {
  override fun invoke(cursor: SqlCursor) = when (kind) {
      // Columns 0 and 6 are forced with !! and throw on NULL; columns 1 to 5 may be null and pass
      // through unchanged.
      0 -> with (cursor) { invoker(this.getString(0)!!, this.getString(1), this.getString(2), this.getString(3), this.getString(4), this.getString(5), holder.database.migrationRegistry.entity.decode(this.getString(6)!!)) }

      else -> with (cursor) { invoker(this.getString(0)!!, this.getString(1), this.getString(2), this.getString(3), this.getString(4), this.getString(5), holder.database.migrationRegistry.entity.decode(this.getString(6)!!)) }
    }
}
