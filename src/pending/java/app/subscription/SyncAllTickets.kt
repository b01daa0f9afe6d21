package app.subscription

import aida.AidaSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import ticketEntity.TicketMetadataEntity

// Implementation detail of `SubscriptionManager.syncAll()`
class SyncAllTickets (
    private val tickets: List<TicketMetadataEntity>,
    private val repository: SubscriptionManager,
    private val subscription: AidaSubscription,
    private val scope: CoroutineScope,
) {

    suspend fun sync() {
        // All tickets sync concurrently in the given scope; each TicketDataSyncer catches its own
        // errors, so one failing ticket does not stop the others.
        val jobs = tickets.map { ticket -> scope.launch { TicketDataSyncer(ticket, repository, subscription).sync() }}
        jobs.joinAll()
        // Only go back to idle if none of the tickets reported an error
        if (repository.syncStateFlow.value !is SyncErrorBroadcastState) {
            // A single ticket error left in the state flow is enough to keep it from returning to
            // idle.
            repository.syncStateFlow.value = IdleBroadcastState
        }
    }

}
