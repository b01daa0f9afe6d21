/*
 * Splash step that removes expired entries from the view model's smex repository, returning Unit
 * on success and null after a debug-level log of any failure.
 */
package splash

import logcat.asLog
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class RemoveExpiredEntriesCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        // The cast sits inside the try, so a repository of another type fails with
        // ClassCastException and also yields null.
        try {
            (viewModel.smexRepository as app.tordarex.SmexRepository).removeExpiredEntries()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            return null
        }
        return Unit
    }
}
