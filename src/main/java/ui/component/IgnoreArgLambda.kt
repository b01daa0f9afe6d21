/*
 * Callback for a PurchasedTicket that ignores the ticket and does nothing.
 */
package ui.component

import app.ticket.purchase.PurchasedTicket

internal object IgnoreArgLambda : (PurchasedTicket) -> Unit {
	override fun invoke(ticket: PurchasedTicket) {}
}
