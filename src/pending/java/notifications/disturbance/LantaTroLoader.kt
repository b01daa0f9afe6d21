/*
 * Resolves the repository entry on the IO dispatcher and passes the result to the view model's
 * setAlarmsPaused.
 */
package notifications.disturbance

import app.disturbance.LantaTroRepositoryImpl
import app.disturbance.resolveEntry
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LantaTroLoader(
    private val viewModel: LantaTroTabViewModel
) {
  suspend operator fun invoke() {
    val map =
        withContext(Dispatchers.IO) {
          (viewModel.lantaTroRepository as LantaTroRepositoryImpl).resolveEntry()
        }
    viewModel.setAlarmsPaused(map)
  }
}
