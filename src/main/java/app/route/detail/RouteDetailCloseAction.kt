/*
 * Callback whose behaviour is fixed by mode at construction. It reads and writes visibleState,
 * which it shares with whoever created it.
 */
package app.route.detail

import androidx.compose.runtime.MutableState
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

class RouteDetailCloseAction(
    val mode: Int,
    val viewModel: RouteDetailViewModel,
    val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // 0: restart updates while visible; otherwise cancel updates and mark visible
        when (mode) {
            0 -> if (visibleState.value) viewModel.startRealtimeUpdates(false, 0L)
            else -> {
                viewModel.realtimeUpdateJob?.cancel()
                // A mode-0 action that shares this state will then restart realtime updates when
                // it is invoked.
                visibleState.value = true
            }
        }
    }
}
