package host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.snackbar.TooltipDismissEffect
import androidx.hilt.navigation.compose.hiltViewModel
import announcements.overview.AnnouncementsLambda
import de.zenbetro.info.TooltipViewModel
import tooltip.TooltipHostState
import tooltip.ui.TooltipPopup

/**
 * The app's tooltip host (DrawerInBackScaffold's tooltip slot): while [enabled], draws the tooltip
 * that [state] holds in a popup, once the tooltip repository finds it due. Its back press, focus
 * click and dismiss record the tooltip as shown and resume the screen waiting in
 * TooltipController.showAt.
 */
@Composable
fun TooltipHost(state: TooltipHostState, enabled: Boolean) {
    val viewModel = hiltViewModel<TooltipViewModel>()
    val tooltip = state.currentTooltip
    // Each request is put to the repository's rules first: one that isn't due is dismissed at once.
    val due = remember(tooltip) { mutableStateOf(false) }
    key(tooltip) { TooltipDismissEffect(tooltip?.tooltip, viewModel, true, tooltip, due) }
    if (enabled && tooltip != null && due.value) {
        TooltipPopup(tooltip) { data -> AnnouncementsLambda(viewModel, 4)(data) }
    }
}
