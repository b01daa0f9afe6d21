package splash

import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * The start-up's ticket step: the ticket store loads the shop's tickets again (the one start-up
 * collaborator no other step uses).
 */
class RestartTicketLoadCoroutine(
    private val viewModel: SplashViewModel
) {

    /** Returns Unit once the load is started, or null when that throws; the error is only logged. */
    operator fun invoke(coroutineScope: CoroutineScope): Unit? {
        try {
            viewModel.ticketing.restartTicketLoad()
        } catch (e: Throwable) {
            coroutineScope.logcat(LogPriority.DEBUG) { e.asLog() }
            return null
        }
        return Unit
    }
}
