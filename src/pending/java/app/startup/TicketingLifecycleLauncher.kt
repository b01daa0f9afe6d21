package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import de.zenbetro.info.AppActivity

/**
 * Restarts ticketing collection each time the owner reaches CREATED and cancels it when it drops
 * below.
 */
suspend fun repeatTicketingCollection(`this`: LifecycleOwner, activity: AppActivity) {
    `this`.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectTicketing(activity)
    }
}
