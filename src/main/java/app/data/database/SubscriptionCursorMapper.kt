/*
 * Turns the current cursor row into whatever the invoker builds from eleven subscription columns.
 * Stored strings are decoded into timestamps, state and type through adapters on the database
 * configuration, reached via the holder.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlCursor
import aida.SubscriptionState
import aida.SubscriptionType
import kotlinx.datetime.Instant as Timestamp

class SubscriptionCursorMapper(
  val invoker: Function11<String, Timestamp, String, String, String, String, String, SubscriptionState, SubscriptionType, Timestamp, Timestamp, Any>,
  val holder: SubscriptionDao,
  val kind: Int,
) : (SqlCursor) -> Any {
  override fun invoke(cursor: SqlCursor) = when (kind) {
      // Columns 0 to 10 are read as strings and passed to the invoker in position order. Each
      // getString is forced with !!, so a NULL in any column throws a NullPointerException before
      // the invoker runs. Columns 1, 9 and 10 are decoded by the timestamp, valid-from and
      // valid-to adapters.
      0 -> with (cursor) { invoker(this.getString(0)!!, holder.database.configuration.timestampAdapter.decode(this.getString(1)!!), this.getString(2)!!, this.getString(3)!!, this.getString(4)!!, this.getString(5)!!, this.getString(6)!!, holder.database.configuration.subscriptionStateAdapter.decode(this.getString(7)!!), holder.database.configuration.subscriptionTypeAdapter.decode(this.getString(8)!!), holder.database.configuration.validFromAdapter.decode(this.getString(9)!!), holder.database.configuration.validToAdapter.decode(this.getString(10)!!)) }

      else -> with (cursor) { invoker(this.getString(0)!!, holder.database.configuration.timestampAdapter.decode(this.getString(1)!!), this.getString(2)!!, this.getString(3)!!, this.getString(4)!!, this.getString(5)!!, this.getString(6)!!, holder.database.configuration.subscriptionStateAdapter.decode(this.getString(7)!!), holder.database.configuration.subscriptionTypeAdapter.decode(this.getString(8)!!), holder.database.configuration.validFromAdapter.decode(this.getString(9)!!), holder.database.configuration.validToAdapter.decode(this.getString(10)!!)) }
    }
}
