package app.subscription

import aida.AidaSubscription
import kotlinx.coroutines.flow.Flow

/** The subscription tickets kept on the device and their sync with the mosaic backend. */
interface AidaSubscriptionRepository {
    /** The stored subscriptions that are still active, updated as they change. */
    fun observeActiveAidaSubscriptions(): Flow<List<AidaSubscription>>

    /** Starts a sync of all stored subscriptions in the background. */
    fun syncSubscriptions()

    /** Suspends until the running sync has finished. */
    suspend fun awaitSyncFinished()
}
