/*
 * Error handlers for the disturbance tab. Each one asks the connectivity manager's toAppError
 * whether the failure counts as an OfflineError, then writes a matching error state back into the
 * view model. One handler sets the alarm state and the other sets the paused state.
 */
package notifications.disturbance

import errors.OfflineError
import app.errors.toAppError
import app.settings.SettingsRepository
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel

internal class DisturbanceErrorHandler(
    private val viewModel: LantaTroTabViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val offline =
            viewModel.connectivityManager.toAppError(error) is OfflineError
        // Replacing the value, rather than changing it in place, lets observers of alarmState see
        // the new error.
        viewModel.alarmState.value =
            ErrorWithThrowable(
                offline,
                error,
            )
    }
}

private class PauseErrorHandler(
    private val viewModel: LantaTroTabViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val offline =
            viewModel.connectivityManager.toAppError(error) is OfflineError
        // The stored paused flag is read again here, and defaults to false if it was never saved.
        // This keeps the error state showing the last saved pause setting. The cast needs settings
        // to be a SettingsRepository and throws otherwise.
        viewModel.mutablePausedState.value =
            ErrorPausableState(
                error,
                (viewModel.settings as SettingsRepository).preferences
                    .getBoolean("key_disturbance_alarms_paused", false),
                offline,
            )
    }
}
