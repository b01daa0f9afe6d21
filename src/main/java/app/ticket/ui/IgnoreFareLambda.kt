package app.ticket.ui

import aida.AidaSubscription

/**
 * Default subscription callback that ignores the subscription it is given.
 */
class IgnoreFareLambda : (AidaSubscription) -> Unit {

    override fun invoke(aidaSubscription: AidaSubscription) {
        // Default callback: does nothing
    }
}
