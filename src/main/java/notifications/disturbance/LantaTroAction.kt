/*
 * Runs one of three subscription operations chosen by kind. Each operation is launched in the view
 * model's scope with errors routed to showError, and each records a matching analytics event.
 */
package notifications.disturbance

import disturbance.LantaTroSubscription
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import events.ResetEvent
import events.ShowSubscriptionEvent
import events.TracksEvent
import kotlinx.coroutines.launch
import app.util.exceptionHandler

internal class LantaTroAction(
    private val kind: Int,
    private val viewModel: LantaTroTabViewModel,
    private val subscription: LantaTroSubscription,
    private val analytics: AnalyticsViewModel
) : () -> Unit {
  override operator fun invoke() {
    // Kind 0 loads station sequences and 1 reverts a delete. Any other value deletes, so kind 2
    // and kind -1 both delete.
    when (kind) {
      0 -> {
        viewModel.viewModelScope.launch(viewModel.exceptionHandler { viewModel.showError(it) }) {
          StationSequenceLoader(viewModel, subscription)()
        }
        // Tracking runs as soon as launch returns, so the event is recorded even if the launched
        // work later fails.
        analytics.trackEvent(ShowSubscriptionEvent)
      }
      1 -> {
        // Only this branch also passes the subscription to showError.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler { viewModel.showError(it, subscription) }) {
          viewModel.revertDeleteImmediate(subscription)
        }
        analytics.trackEvent(TracksEvent(subscription.active))
      }
      else -> {
        viewModel.viewModelScope.launch(viewModel.exceptionHandler { viewModel.showError(it) }) {
          viewModel.delete(subscription)
        }
        analytics.trackEvent(ResetEvent)
      }
    }
  }
}
