/*
 * A purchased-ticket callback that accepts any ticket and does nothing with it.
 */
package app.ticket.ui

import app.ticket.purchase.PurchasedTicket

class SkipTicketDetailAction : (PurchasedTicket) -> Unit {

    override fun invoke(purchasedTicket: PurchasedTicket) {
        // Default callback: does nothing
    }
}
