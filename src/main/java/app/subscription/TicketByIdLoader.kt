/*
 * Loads the stored state of one ticket by id. It returns null when the ticket is missing, when it
 * has no data, or when its data fails the manipulation check, and in that last case it also
 * deletes the data.
 */
package app.subscription

import aida.TicketState
import kotlinx.coroutines.flow.firstOrNull

class TicketByIdLoader(
    private val repository: SubscriptionManager,
    private val ticketId: String,
) {

    public suspend operator fun invoke(): TicketState? {
        repository.logger.d { "subscription - ticketDataById - load ticket data for $ticketId" }
        repository.repository.loadTicketById(ticketId) ?: return null

        val ticketData = repository.repository.observeTicketData(ticketId).firstOrNull()

        // Manipulated data is removed before returning, so a later load finds no data for this
        // ticket.
        if (ticketData != null && repository.checkManipulation(ticketData)) {
            repository.logger.d { "subscription - ticketDataById - ticket is manipulated $ticketId" }
            repository.repository.deleteTicketDataSafe(listOf(ticketData))
            return null
        }

        // The state is built from the data read above with its colour codes.
        return ticketData?.let { repository.repository.loadTicketState(it) }
    }
}
