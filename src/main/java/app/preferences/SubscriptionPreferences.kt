package app.preferences

import aida.AidaSubscription
import app.database4.TicketRepository
import app.modules.AppContainer
import kotlinx.coroutines.flow.Flow

/** The subscriptions kept on the device with the metadata of their tickets as last synced. */
class SubscriptionPreferences {
    private val repository: TicketRepository = AppContainer.koinApplication.koin.get()

    val subscriptions: Flow<List<AidaSubscription>> get() = repository.loadAllSubscriptions()
}
