/*
 * Splash step that syncs places through the old app data migration, yielding Unit on success or
 * null after a debug-level log of the thrown error.
 */
package splash

import logcat.asLog
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class SyncPlacesCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.oldAppDataMigration.syncPlaces()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            return null
        }
        return Unit
    }
}
