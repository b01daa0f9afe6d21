package host

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import announcements.overview.AnnouncementsLambda
import de.zenbetro.info.TooltipViewModel
import tooltip.TooltipHostState
import tooltip.ui.TooltipPopup

/**
 * The app's tooltip host (DrawerInBackScaffold's tooltip slot): while [enabled], draws the tooltip
 * that [state] holds in a popup. Its back press, focus click and dismiss record the tooltip as shown
 * and resume the screen waiting in TooltipController.showAt.
 */
@Composable
fun TooltipHost(state: TooltipHostState, enabled: Boolean) {
    val viewModel = hiltViewModel<TooltipViewModel>()
    val tooltip = state.currentTooltip
    if (enabled && tooltip != null) {
        TooltipPopup(tooltip) { data -> AnnouncementsLambda(viewModel, 4)(data) }
    }
}
