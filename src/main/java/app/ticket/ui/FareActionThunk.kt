/*
 * Binds a subscription to a callback, running it later without arguments.
 */
package app.ticket.ui

import aida.AidaSubscription

class FareActionThunk(private val action: (AidaSubscription) -> Unit, private val ticket: AidaSubscription) : () -> Unit {

    override fun invoke() {
        action(ticket)
    }
}
