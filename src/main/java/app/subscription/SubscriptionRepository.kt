package app.subscription

import aida.AidaSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The subscription tickets as the screens and the start of the app see them (SubscriptionManager). */
interface SubscriptionRepository : AidaSubscriptionRepository {
    /** The state of the ticket shown, cleared when a sync starts. */
    val state: StateFlow<FailedState>

    /** One-off events for the screens. */
    val event: SharedFlow<Any>

    /** Syncs every stored subscription with the backend, in the background. */
    fun syncAll()

    /** The stored subscription with its tickets, updated as they change; null when none is stored. */
    fun loadSubscription(externalSubscriptionId: String): Flow<AidaSubscription?>
}
