/*
 * Fetches the app config through the view model's repository; any failure except cancellation is
 * logged at debug level and turned into a null result.
 */
package splash

import app.linecolor.ConfigAppUpdate
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

class FetchAppConfig(private val viewModel: SplashViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): ConfigAppUpdate? {
        return try {
            viewModel.configRepository.fetch()
        } catch (e: Throwable) {
            // Rethrown so that cancellation still reaches the caller instead of showing up as a
            // null config.
            if (e is CancellationException) throw e
            scope.logcat(LogPriority.DEBUG) { e.asLog() }
            null
        }
    }
}
