/*
 * Fills a lazy list with all adult tickets first, then all child tickets, as AdultTicketItem and
 * ChildTicketItem rows. Only adult rows also get the departure time, and each section uses its own
 * click callback.
 */
package app.ticket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ticket.purchase.Ticket
import java.time.OffsetDateTime

class TicketSectionBuilder(
    private val adults: List<Ticket>,
    private val children: List<Ticket>,
    private val departure: OffsetDateTime,
    private val onAdultClick: (Ticket) -> Unit,
    private val onChildClick: (Ticket) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(source: LazyListScope) {
        source.items(adults) { ticket ->
            AdultTicketItem(ticket, departure, onAdultClick)
        }
        source.items(children) { ticket ->
            ChildTicketItem(ticket, onChildClick)
        }
    }
}
