/*
 * Suspends until the owner's lifecycle is destroyed, running a SubscriptionCollector each time it
 * reaches STARTED and cancelling it when it drops below.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import de.zenbetro.info.App
import kotlinx.coroutines.CoroutineScope

class StartedLifecycleCollector(
    val owner: LifecycleOwner,
    val app: App,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            SubscriptionCollector(app)
        )
    }
}
