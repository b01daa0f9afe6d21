/*
 * Splash step that asks the view model's tooltip repository to delete expired bookmarked tooltips.
 * It returns Unit on success and null when the call throws, so callers can tell whether the step
 * completed.
 */
package splash

import logcat.asLog
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class DeleteExpiredTooltipsCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.tooltipRepository.deleteExpiredBookmarkedTooltips()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            return null
        }
        return Unit
    }
}
