/*
 * Refreshes the stored data of one ticket. It first marks the ticket as loading, then fetches
 * fresh data and colour codes, rejects manipulated data, and stores both. Any failure sets the
 * shared sync state to an error, which makes the caller skip its return to idle, and stores the
 * ticket with an error status.
 */
package app.subscription

import aida.AidaSubscription
import aida.TicketDataStatus
import mapping.toTicketDataColorCodeEntity
import mapping.toTicketDataEntity
import ticketEntity.TicketDataEntity
import ticketEntity.TicketMetadataEntity
import kotlin.coroutines.cancellation.CancellationException

class TicketDataSyncer(
    private val ticket: TicketMetadataEntity,
    private val repository: SubscriptionManager,
    private val subscription: AidaSubscription,
) {

    suspend fun sync() {
        val ticketId = ticket.ticketMetadataId

        try {
            repository.logger.d { "subscription - syncAll - metadata - ticketData - $ticketId loading" }

            // Stored before the fetch so that observers see a loading status while the request
            // runs.
            repository.repository.storeTicketData(
                TicketDataEntity(ticketId, null, null, null, null, null, TicketDataStatus.LOADING)
            )

            val freshTicketData = repository.service.fetchTicketData(
                subscription.externalSubscriptionId,
                ticketId,
                subscription.retrievalToken,
            )

            repository.logger.d { "subscription - syncAll - metadata - ticketData - $ticketId success" }

            val ticketData = freshTicketData.toTicketDataEntity()
            if (repository.isManipulated(ticketData)) {
                // Throwing here sends manipulated data to the error path below, so it is never
                // stored.
                error("Ticket ${ticketData.ticketDataId} is manipulated!")
            }

            repository.logger.d { "subscription - syncAll - metadata - ticketData - store ticket" }

            repository.repository.storeTicketData(freshTicketData.toTicketDataEntity())
            repository.repository.storeColorCodes(
                freshTicketData.colorCodes.map { it.toTicketDataColorCodeEntity(ticketId) }
            )
        } catch (ex: Throwable) {
            // Cancellation passes through unchanged, so neither the error state nor the error
            // status is written.
            if (ex is CancellationException) throw ex
            repository.syncStateFlow.value = SyncErrorBroadcastState(ex)
            repository.logger.d(ex) { "subscription - syncAll - metadata - ticketData - $ticketId error" }
            repository.repository.storeTicketData(
                TicketDataEntity(ticketId, null, null, null, null, null, TicketDataStatus.ERROR)
            )
        }
    }

}
