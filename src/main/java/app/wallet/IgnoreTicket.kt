/*
 * A lambda that takes a PurchasedTicket and ignores it.
 */
package app.wallet

import app.ticket.purchase.PurchasedTicket

internal val IgnoreTicket: (PurchasedTicket) -> Unit = {}
