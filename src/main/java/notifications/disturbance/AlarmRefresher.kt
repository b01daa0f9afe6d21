/*
 * Reloads alarm subscriptions: emits a reset event, loads them on the IO dispatcher, stores the
 * result in the view model, then emits a dismiss event.
 */
package notifications.disturbance

import app.disturbance.LantaTroRepositoryImpl
import app.disturbance.SubscriptionLoader
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlarmRefresher(private val viewModel: LantaTroTabViewModel) {
  suspend operator fun invoke() {
    viewModel.eventChannel.emit(ResetAction.INSTANCE)
    val alarms = withContext(Dispatchers.IO) {
      // The cast throws ClassCastException unless the repository is a LantaTroRepositoryImpl.
      SubscriptionLoader(viewModel.lantaTroRepository as LantaTroRepositoryImpl).run()
    }
    viewModel.setAlarmsPaused(alarms)
    viewModel.eventChannel.emit(DismissAlarmAction.INSTANCE)
  }
}
