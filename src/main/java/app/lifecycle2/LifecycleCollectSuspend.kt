/*
 * Starts the appearance-mode collection whenever the owner reaches CREATED, cancels it if the
 * owner drops below that state, and suspends until it is destroyed.
 */
package app.lifecycle2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleCollectSuspend(
    lifecycleOwner: LifecycleOwner,
    stateHolder: StateHolder,
    activity: Activity
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectStartSuspend(activity, stateHolder)
    }
}
