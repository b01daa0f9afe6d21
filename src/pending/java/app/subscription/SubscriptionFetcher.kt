/*
 * Asks the backend service for one subscription using its external id and retrieval token; the
 * result may be null and any error goes to the caller.
 */
package app.subscription

import aida.AidaSubscription
import aida.model.Subscription

// Implementation detail of `SubscriptionSyncer`
class SubscriptionFetcher (
    private val repository: SubscriptionManager,
    private val subscription: AidaSubscription,
) {

    suspend fun fetch(): Subscription? {
        return repository.service.fetchSubscription(
            subscription.externalSubscriptionId,
            subscription.retrievalToken,
        )
    }

}
