package app.startup

import app.subscription.SubscriptionRepository
import de.zenbetro.info.App
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels handling of an earlier emission as soon as a newer one arrives.
 */
internal suspend fun subscribeAidaEvents(app: App) {
    // The repository's one-off events carry the subscription that a sync removed.
    (app.aidaSubscriptionRepository.get() as SubscriptionRepository).event
        .collectLatest(LastRemovedSubscriptionSaver(app, null) as suspend (Any) -> Unit)
}
