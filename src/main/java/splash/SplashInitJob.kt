package splash

import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts every loader concurrently in the given scope.
 */
class SplashInitJob(private val viewModel: SplashViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Returns when all loaders finish; the first failure propagates and cancels its siblings
        // through the shared scope.
        awaitAll(
            scope.async {
                LoadStationsCoroutine(viewModel)(this)
            },
            scope.async {
                LoadLocalityCoroutine(viewModel)(this)
            },
            scope.async {
                LoadTicketsCoroutine(viewModel)(this)
            },
            scope.async {
                LoadTariffsCoroutine(viewModel)(this)
            },
            scope.async {
                LoadRegionsCoroutine(viewModel)(this)
            },
            scope.async {
                LoadNotificationsCoroutine(viewModel)(this)
            },
            scope.async {
                LoadMenuCoroutine(viewModel)()
            },
            scope.async {
                LoadSettingsCoroutine(viewModel)()
            },
            scope.async {
                // Runs alongside the loaders, so it cannot rely on their results.
                SplashPrepopulateJob(viewModel)(this)
            },
            scope.async {
                LoadDataCoroutine(viewModel)(this)
            },
            scope.async {
                LoadExtrasCoroutine(viewModel)(this)
            },
        )
    }
}
