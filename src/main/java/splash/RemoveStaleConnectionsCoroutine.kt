/*
 * Splash step that removes stale bookmarked connections, returning Unit when the repository call
 * succeeds and null after logging any thrown error at debug level.
 */
package splash

import logcat.asLog
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class RemoveStaleConnectionsCoroutine(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.bookmarkedConnectionRepository.removeStaleConnections()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            return null
        }
        return Unit
    }
}
