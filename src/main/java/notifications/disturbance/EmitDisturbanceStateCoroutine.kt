/*
 * Emits a mute-toggle error event on the view model's event channel, suspending while emit waits.
 */
package notifications.disturbance

import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import disturbance.LantaTroSubscription

private suspend fun emitToggleMuteError(viewModel: LantaTroTabViewModel, throwable: Throwable, offline: Boolean, disturbanceState: LantaTroSubscription) {
    // Only the subscription's active flag is sent, not the whole subscription.
    viewModel.eventChannel.emit(ToggleMuteErrorState(throwable, offline, disturbanceState.active))
}
