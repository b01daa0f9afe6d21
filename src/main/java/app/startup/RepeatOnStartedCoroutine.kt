/*
 * Collects subscription repository events while the owner is at least STARTED. It cancels
 * collection when the owner drops below STARTED and restarts it on return.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import de.zenbetro.info.App

internal suspend fun repeatOnStarted(owner: LifecycleOwner, app: App) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        subscribeAidaEvents(app)
    }
}
