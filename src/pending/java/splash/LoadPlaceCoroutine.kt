/*
 * Resolves a place from the prepopulate config's id and type through the view model's
 * privarelRepository and returns it. A thrown error is logged at debug level and ends in null
 * instead.
 */
package splash

import logcat.asLog
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.config.model.ConfigSmexPrepopulate
import de.zenbetro.info.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat
class LoadPlaceCoroutine(
    private val viewModel: SplashViewModel,
    private val prepopulate: ConfigSmexPrepopulate,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Place? {
        try {
            return viewModel.privarelRepository.resolvePlace(prepopulate.id, prepopulate.type)
        } catch (e: Throwable) {
            val level = LogPriority.DEBUG
            coroutineScope.logcat(level) { e.asLog() }
        }

        // Reached only when the call threw, because the successful path returns from inside the
        // try.
        return null
    }
}
