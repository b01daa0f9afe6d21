package app.ticket.ui

import app.ticket.purchase.Ticket

/**
 * Default ticket callback that ignores the ticket it is given.
 */
class IgnoreTicketLambda : (Ticket) -> Unit {

    override fun invoke(ticket: Ticket) {
        // Default callback: does nothing
    }
}
