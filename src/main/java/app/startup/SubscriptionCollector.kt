/*
 * Collects the app's active Aida subscriptions into a TicketingFlowHandler built with the app and
 * 0.
 */
package app.startup

import de.zenbetro.info.App
import kotlinx.coroutines.CoroutineScope

class SubscriptionCollector(
    val app: App,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.aidaSubscriptionRepository.get().observeActiveAidaSubscriptions().collect(TicketingFlowHandler(app, 0))
    }
}
