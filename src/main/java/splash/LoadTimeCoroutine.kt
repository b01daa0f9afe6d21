/*
 * Splash step that calls loadTime on the view model's ntpTimeRepository, returning Unit on success
 * and null after logging any thrown error at debug level.
 */
package splash

import logcat.asLog
import app.clock.loadTime
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class LoadTimeCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.ntpTimeRepository.loadTime()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            return null
        }
        return Unit
    }
}
