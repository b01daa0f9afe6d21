/*
 * Splash step that runs three calls in order: load the init repository, clean stale list stations,
 * then force a position update. It returns Unit when all three finish and null at the first one
 * that throws, skipping the rest.
 */
package splash

import logcat.asLog
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import logcat.LogPriority
import logcat.logcat
import app.storage.CrashReporter
import app.search.forcePositionUpdate

class InitializeAppCoroutine(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        // Stays false, so failures are only logged at debug level and not reported.
        val isCritical = false
        try {
            viewModel.initRepository.load()
            viewModel.removeUnusedListStationStationsUseCase.cleanStaleStations()
            viewModel.checkLocalityForCityChangeUseCase.forcePositionUpdate()
        } catch (e: Throwable) {
            // Cancellation must propagate; otherwise a cancelled splash would be logged and turned
            // into null.
            if (e is CancellationException) throw e
            val level = if (isCritical) LogPriority.ERROR else LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
            if (isCritical) {
                CrashReporter.report(e)
            }
            return null
        }
        return Unit
    }
}
