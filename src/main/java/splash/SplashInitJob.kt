/*
 * Runs eleven startup tasks at the same time, each in its own async child of the given scope, and
 * suspends until all of them finish. awaitAll fails as soon as any one of the deferreds fails, so
 * a single throwing task ends the wait for the others.
 */
package splash

import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SplashInitJob(private val viewModel: SplashViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        awaitAll(
            scope.async {
                // Here this is the async block's own scope, so any work the task starts is tied to
                // that child.
                LoadAnnouncementsCoroutine(viewModel)(this)
            },
            scope.async {
                RemoveStaleConnectionsCoroutine(viewModel)(this)
            },
            scope.async {
                RemoveExpiredEntriesCoroutine(viewModel)(this)
            },
            scope.async {
                DeleteExpiredTooltipsCoroutine(viewModel)(this)
            },
            scope.async {
                UpdatePermissionTooltipCoroutine(viewModel)(this)
            },
            scope.async {
                SyncPlacesCoroutine(viewModel)(this)
            },
            scope.async {
                // These two tasks are called without a scope argument.
                RefreshFavoriteLinesCoroutine(viewModel)()
            },
            scope.async {
                LoadPlacesCoroutine(viewModel)()
            },
            scope.async {
                SplashPrepopulateJob(viewModel)(this)
            },
            scope.async {
                LoadTimeCoroutine(viewModel)(this)
            },
            scope.async {
                RestartTicketLoadCoroutine(viewModel)(this)
            },
        )
    }
}
