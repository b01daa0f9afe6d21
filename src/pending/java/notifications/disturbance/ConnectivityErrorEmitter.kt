/*
 * Classifies an error through the connectivity manager and emits a state holding whether it counts
 * as offline, together with the original error.
 */
package notifications.disturbance

import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import errors.OfflineError
import errors.mapError

private class ConnectivityErrorEmitter(
    private val viewModel: LantaTroTabViewModel,
    private val error: Throwable
) {
  suspend operator fun invoke() {
    val isOffline = mapError(viewModel.connectivityManager, error) is OfflineError
    viewModel.eventChannel.emit(ErrorPausableState(isOffline, error))
  }
}
