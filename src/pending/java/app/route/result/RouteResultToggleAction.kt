/*
 * Handles the two route result header toggles, chosen by type, logging an analytics event before
 * changing view model state.
 */
package app.route.result

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import events.SheetToggleEvent
import events.SwapToggleEvent
import kotlinx.coroutines.launch
import app.route.state.SheetVisibility

class RouteResultToggleAction(
    private val analyticsViewModel: AnalyticsViewModel,
    private val routeResultViewModel: RouteResultViewModel,
    private val state: State<*>,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Type 0 reads state as SheetVisibility and any other type reads it as Boolean, so state
        // must hold the matching kind or the cast throws.
        when (type) {
            0 -> {
                analyticsViewModel.analytics.trackEvent(SheetToggleEvent.INSTANCE)
                val visibility = when (state.value as SheetVisibility) {
                    // Hiding also launches RouteResultHideTask in the view model scope, while
                    // showing launches nothing; either way the flipped value goes to
                    // setDateTimeState.
                    SheetVisibility.SHOWN -> {
                        routeResultViewModel.viewModelScope.launch(
                            block = RouteResultHideTask(routeResultViewModel, null)
                        )
                        SheetVisibility.HIDDEN
                    }
                    SheetVisibility.HIDDEN -> SheetVisibility.SHOWN
                }
                routeResultViewModel.setDateTimeState(visibility)
            }
            else -> {
                analyticsViewModel.analytics.trackEvent(SwapToggleEvent.INSTANCE)
                // Negates the current value, so true becomes false, and pushes the result into
                // isSwapping.
                val swapped = !(state.value as Boolean)
                routeResultViewModel.isSwapping.update(swapped)
            }
        }
    }
}
