package app.data.database

import app.lantatro.LantaTroSubscriptionStation
import kotlinx.datetime.Instant as Timestamp
import ticketEntity.TicketDataColorCodeEntity

// Kind 0 builds a ticket color code, any other kind a disturbance alarm station;
// the last two arguments are timestamps for the former and strings for the latter.
class TicketEntityFactory(
  val kind: Int,
) : Function5<Long, String, String, Any, Any, Any> {
  /**
   * The casts throw ClassCastException if the last two arguments do not match the kind: Timestamp
   * for kind 0, String otherwise.
   */
  override fun invoke(ticketDataColorCodeId: Long, color: String, ticketId: String, validFrom: Any, validTo: Any) = when (kind) {
      0 -> TicketDataColorCodeEntity(ticketDataColorCodeId, color, ticketId, validFrom as Timestamp, validTo as Timestamp)

      else -> LantaTroSubscriptionStation(ticketDataColorCodeId, color, ticketId, validFrom as String, validTo as String)
    }
}
