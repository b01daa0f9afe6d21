package app.ticket.ui

import app.ticket.purchase.Ticket

/**
 * Default ticket item callback that ignores the ticket it is given.
 */
class IgnoreTicketItemLambda : (Ticket) -> Unit {

    override fun invoke(ticket: Ticket) {
        // Default callback: does nothing
    }
}
