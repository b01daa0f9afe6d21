package app.work.scheduling

import kotlinx.coroutines.flow.first
import app.subscription.SubscriptionManager
import de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run for the worker; it casts the repository to SubscriptionManager, so any other
 * type fails with a ClassCastException.
 */
class AidaSyncCoroutine(private val worker: AidaSubscriptionSyncWorker) : suspend CoroutineScope.() -> Any? {
	// Suspends until the subscription state passes the check and returns that state
	override suspend fun invoke(scope: CoroutineScope): Any? {
		return (worker.aidaSubscriptionRepository as SubscriptionManager).stateFlow.first(SubscriptionStateCheck(null))
	}
}
