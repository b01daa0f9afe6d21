/*
 * Adds one lazy-list item per ticket, each a SmallTicket 45% of the parent's width, using the row
 * and label colors. Clicking an item calls onTicketClick with that item's ticket.
 */
package app.ticket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ticket.purchase.Ticket
import ui.component.SmallTicket

class TicketRowBuilder(
    private val tickets: List<Ticket>,
    private val rowColor: Color,
    private val labelColor: Color,
    private val onTicketClick: (Ticket) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(tickets) { ticket ->
            SmallTicket(
                Modifier.fillParentMaxWidth(0.45f),
                ticket,
                rowColor,
                labelColor,
                { onTicketClick(ticket) }
            )
        }
    }
}
