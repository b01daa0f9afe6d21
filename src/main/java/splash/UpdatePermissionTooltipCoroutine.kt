/*
 * Splash step that updates the permission tooltip through the tooltip repository, returning Unit
 * on success and null after logging any thrown error at debug level.
 */
package splash

import logcat.asLog
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class UpdatePermissionTooltipCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.tooltipRepository.updatePermissionTooltip()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            return null
        }
        return Unit
    }
}
