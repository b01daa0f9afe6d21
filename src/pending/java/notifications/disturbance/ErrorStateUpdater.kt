/*
 * Emits an error update event, then replaces the alarm UI state with the error, the paused flag
 * and a stored preference value that defaults to false.
 */
package notifications.disturbance

import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel

private class ErrorStateUpdater(
    private val viewModel: LantaTroTabViewModel,
    private val error: Throwable,
    private val paused: Boolean
) {
  suspend operator fun invoke() {
    viewModel.eventChannel.emit(ErrorUpdate(paused, error))
    viewModel.alarmStateUi.value =
        AlarmStateUi(
            throwable = error,
            noInternet = viewModel.settings.preferences.getBoolean("key_disturbance_alarms_paused", false),
            paused = paused
        )
  }
}
