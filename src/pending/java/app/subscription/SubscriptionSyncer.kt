/*
 * Fetches one subscription from the backend within ten seconds and sorts failures into two kinds.
 * Error codes that mark it as no longer valid add it to the shared list and record a removed
 * state. Any other failure keeps it with no remote data and records an error only if none is
 * recorded yet.
 */
package app.subscription

import aida.AidaSubscription
import aida.TicketMetadata
import aida.model.Subscription
import mosaic.api.ApiException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

// Implementation detail for `SubscriptionManager.syncAll`
//
// `result` carries the subscription error state out of the sync: it is set to a removed state
// when the backend reports that a subscription is no longer valid, and otherwise keeps the
// first error that occurred.
class SubscriptionSyncer(
    private val repository: SubscriptionManager,
    private val subscriptions: MutableList<AidaSubscription>,
    private val tickets: List<TicketMetadata>,
    private var result: Ref.ObjectRef<Any?>,
) {

    suspend fun sync(subscription: AidaSubscription): Pair<AidaSubscription, Subscription?>? {
        val id = subscription.externalSubscriptionId
        repository.logger.d { "subscription - syncAll - load subscription for $id" }

        try {
            val maybeRemotesubscription = withTimeout(10.seconds) {
                SubscriptionFetcher(repository, subscription).fetch()
            }
            repository.logger.d { "subscription - syncAll - loaded subscription for $id" }
            return Pair(subscription, maybeRemotesubscription)
        } catch (ex: Throwable) {
            // Rethrows only if this coroutine itself was cancelled; a timeout from withTimeout
            // above leaves the caller active, so it falls through and is handled as an error to
            // ignore.
            currentCoroutineContext().ensureActive()
            repository.logger.d(ex) { "subscription - syncAll - error - while loading subscription for $id" }

            if (ex is ApiException && ex.errorCode in setOf(
                    "SUBSCRIPTION_NOT_FOUND",
                    "UNAUTHORIZED",
                    "TOKEN_EXPIRED",
                    "ACCOUNT_NOT_FOUND",
                    "NOT_FOUND",
                )
            ) {
                subscriptions.add(subscription)
                repository.logger.d { "subscription - syncAll - error - $id no longer valid" }
                val ticket = tickets.find { it.externalSubscriptionId == id }
                // Overwrites any earlier error state; the matching ticket is null when no metadata
                // carries this id.
                result.element = RemovedSyncErrorBroadcastState(ticket)
                return null
            }

            repository.logger.d { "subscription - syncAll - error - $id will be ignored and kept" }
            result.element = result.element ?: ErrorSyncErrorBroadcastState(ex)
            // A null remote value tells the caller the subscription was kept but not refreshed.
            return Pair(subscription, null)
        }
    }

}
