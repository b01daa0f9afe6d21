/*
 * Enqueues a one-time update job for bookmarked connections each time the owner reaches STARTED,
 * and the job needs a connected network to run. A unique work name with REPLACE means a request
 * still queued from an earlier start is replaced, so at most one such request waits at a time.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import de.zenbetro.info.App
import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionsUpdateWorker

internal class BookmarkedConnectionsWorkObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val app: App
) {

    suspend fun observe() {
        // Because this block runs again on every return to STARTED, each restart of the owner
        // enqueues a fresh request.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            app.bookmarkedConnectionsUpdateWork.get().workManager.enqueueUniqueWork(
                "BookmarkedConnectionsRealtimeUpdateWorker.Update",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(BookmarkedConnectionsUpdateWorker::class.java).setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).build()
            )
        }
    }
}
