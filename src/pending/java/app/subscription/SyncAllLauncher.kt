/*
 * Runs SyncAllCoroutine on the manager's io dispatcher and publishes its outcome to stateFlow once
 * run returns.
 */
package app.subscription

import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class SyncAllLauncher(
    private val manager: SubscriptionManager,
) {
    suspend fun launch() {
        manager.logger.d { "subscription - syncAll - launched appScope" }

        val resultHolder = Ref.ObjectRef<SyncResult>()

        withContext(manager.dispatchers.io) {
            SyncAllCoroutine(
                manager = manager,
                resultHolder = resultHolder,
            )
                .run()
        }

        // No recorded result, as when there are no tokens, is published as Idle.
        manager.stateFlow.value = resultHolder.element ?: SyncResult.Idle
    }
}
