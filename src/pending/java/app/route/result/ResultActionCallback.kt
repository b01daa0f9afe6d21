/*
 * Click handler for three result-screen actions chosen by kind, each of which logs an analytics
 * event before acting on the route view model.
 */
package app.route.result

import app.ui.event.ClickBack
import app.ui.event.ClickSwap
import app.ui.event.ReminderDismiss
import app.util.withBlock
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import androidx.lifecycle.viewModelScope
import app.flow.transform.ItemKeyFunction
import kotlinx.coroutines.launch

class ResultActionCallback(
    val analytics: AnalyticsViewModel,
    val viewModel: RouteResultViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                analytics.analytics.trackEvent(ClickSwap)
                viewModel.isSwapping.value = false
            }
            1 -> {
                analytics.analytics.trackEvent(ClickBack.INSTANCE)
                // The launch returns at once, and resultActionCoroutine runs later in
                // viewModelScope under the context built by withBlock.
                viewModel.viewModelScope.launch(withBlock(viewModel, ItemKeyFunction.DEFAULT)) {
                    resultActionCoroutine(viewModel)
                }
            }
            else -> {
                analytics.analytics.trackEvent(ReminderDismiss.INSTANCE)
                // The pending pair is stored reversed, so (A, B) becomes (B, A). When nothing is
                // pending, only swapLocations runs.
                val value = viewModel.pendingRouteFlow.value
                if (value != null) {
                    viewModel.pendingRoute.value = Pair(value.second, value.first)
                }
                viewModel.swapLocations()
            }
        }
    }
}
