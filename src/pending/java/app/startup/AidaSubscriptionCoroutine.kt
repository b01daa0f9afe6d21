package app.startup

import de.zenbetro.info.App
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels handling of an earlier emission as soon as a newer one arrives.
 */
internal suspend fun subscribeAidaEvents(app: App) {
    app.aidaSubscriptionRepository.get().subscriptions.collectLatest(AidaSubscriptionHandler(app, null))
}
