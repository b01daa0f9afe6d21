/*
 * Runs the config fetch and app initialization at the same time, syncs the release-note tooltips,
 * then chooses the splash state. If a mandatory or recommended update is available, the state
 * carries the config; otherwise it carries null.
 */
package splash

import de.obvovan.lib.rcm.update.AppUpdate
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.util.exceptionHandler

class SplashUpdateCheck(
    private val viewModel: SplashViewModel
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val fetchConfig = scope.async {
            FetchAppConfig(viewModel)(this)
        }

        val initJob = scope.async {
            InitializeAppCoroutine(viewModel)(this)
        }

        awaitAll(fetchConfig, initJob)

        // awaitAll has already completed both deferreds, and FetchAppConfig returns null instead
        // of throwing on failure.
        val config = fetchConfig.getCompleted()

        viewModel.tooltipRepository.syncReleaseNotesTooltips()

        val appUpdate = config?.appUpdate

        val mandatoryAppUpdate =
            appUpdate != null && (appUpdate.type == "mandatory" || appUpdate.type == "recommended") && appUpdate.isAvailable()

        if (config != null && mandatoryAppUpdate) {
            viewModel.state.value = SplashState.Loaded(config)
        } else {
            // Launched in launchScope rather than in scope, so the startup tasks outlive this
            // call; the state is set without waiting for them.
            viewModel.launchScope.launch(scope.exceptionHandler()) {
                SplashInitJob(viewModel)(this)
            }
            viewModel.state.value = SplashState.Loaded(null)
        }
    }

    private fun AppUpdate.isAvailable(): Boolean {
        return this.availableVersion > 1000615
    }
}
