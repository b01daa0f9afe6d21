package app.ticket.ui

import app.ticket.purchase.Ticket

/**
 * Default ticket callback that ignores the ticket it is given.
 */
class IgnoreTicketLambdaB : (Ticket) -> Unit {

    override fun invoke(ticket: Ticket) {
        // Default callback: does nothing
    }
}
