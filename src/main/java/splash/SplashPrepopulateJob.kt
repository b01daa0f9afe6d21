/*
 * Fills the search-result store with places from the prepopulate config, unless entries already
 * exist under the prepopulate destination. Each config entry is prepopulated in its own async
 * child. All of them are awaited together, and the non-null results are stored in one call under
 * that destination. A failure anywhere in this path is caught and logged.
 */
package splash

import app.storage.CrashReporter
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.helpers.PrepopulateDestination
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.repository.config.model.ConfigSmexPrepopulate
import kotlinx.coroutines.flow.firstOrNull

class SplashPrepopulateJob(
    private val viewModel: SplashViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Int.MAX_VALUE as the limit reads every stored result for the destination. firstOrNull
        // takes only the flow's first emission, or null if the flow completes empty.
        val selectedStops = (viewModel.smexRepository as SmexRepository)
            .observeSearchResults(Int.MAX_VALUE, PrepopulateDestination.INSTANCE).firstOrNull()

        // Places the user searched (any context but the prepopulate one) need no prepopulation; a
        // null result counts as not finished, so prepopulation runs.
        val finishedPrepopulate = selectedStops?.isNotEmpty() == true
        if (finishedPrepopulate) return

        // failures here are only logged, never reported
        val hasError = false

        try {
            val prepopulateSmexJobs = viewModel.configProviders.prepopulateConfig.prepopulateList
                .map { smexJob: ConfigSmexPrepopulate ->
                    scope.async {
                        viewModel.prepopulate(smexJob)
                    }
                }

            // awaitAll throws on the first failed job, so nothing is stored unless every job
            // completes; null results are dropped before storing.
            val prepopulateSmex = prepopulateSmexJobs.awaitAll()

            (viewModel.smexRepository as SmexRepository).storePlaces(
                prepopulateSmex.filterNotNull(),
                PrepopulateDestination.INSTANCE
            )
        } catch (e: Throwable) {
            logFailure(scope, hasError, e)
        }
    }

    private fun logFailure(scope: CoroutineScope, hasError: Boolean, e: Throwable) {
        val logLevel = if (hasError) LogPriority.ERROR else LogPriority.DEBUG
        scope.logcat(logLevel) { e.asLog() }
        if (hasError) CrashReporter.record(e)
    }
}
