package splash

import com.google.crypto.tink.internal.toLogString
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logging.LogLevel
import logging.Logger2
import logging.LoggerHolder
import logtag.logTag

class LoadTariffsCoroutine(
    private val viewModel: SplashViewModel
) {

    /**
     * Returns Unit after expired bookmarked tooltips are deleted, or null if deletion throws; the
     * error is swallowed.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.tooltipRepository.deleteExpiredBookmarkedTooltips()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogLevel.DEBUG
            // Debug output is skipped entirely when that level is not loggable.
            val logger: Logger2 = LoggerHolder.logger
            if (logger.isLoggable(level)) {
                logger.log(level, coroutineScope.logTag(), e.toLogString())
            }
            return null
        }
        return Unit
    }
}
