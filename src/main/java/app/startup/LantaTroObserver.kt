package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import de.zenbetro.info.App
import disturbance.LantaTroSubscription

internal class LantaTroObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val app: App
) {

    suspend fun observe() {
        // Collects the push token flow only while at least STARTED, and collection restarts after
        // each stop.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val lantaTroRepository = app.lantaTroRepository.get()

            // Once the alarm subscriptions hold any, the settings remember that an alarm was added.
            lantaTroRepository.currentSubscription
                .collect(AlarmPreferenceUpdater(app, null) as suspend (List<LantaTroSubscription>?) -> Unit)
        }
    }
}
