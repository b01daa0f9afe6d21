package splash

import com.google.crypto.tink.internal.toLogString
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logging.LogLevel
import logging.Logger2
import logging.LoggerHolder
import logtag.logTag

class LoadNotificationsCoroutine(
    private val viewModel: SplashViewModel
) {

    /**
     * Returns Unit after places are synced, or null when the sync throws; the error does not
     * propagate.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.oldAppDataMigration.syncPlaces()
        } catch (e: Throwable) {
            // Failures are only logged; null marks the step as not completed.
            val level = LogLevel.DEBUG
            // Only logged when the logger accepts debug level.
            val logger: Logger2 = LoggerHolder.logger
            if (logger.isLoggable(level)) {
                logger.log(level, coroutineScope.logTag(), e.toLogString())
            }
            return null
        }
        return Unit
    }
}
