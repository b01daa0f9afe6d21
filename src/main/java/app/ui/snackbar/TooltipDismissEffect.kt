/*
 * Runs each time the tooltip changes. It sets visibility from the repository, with null meaning
 * hidden, then completes any pending result with Dismissed unless the tooltip is shown with
 * auto-dismiss on.
 */
package app.ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import de.zenbetro.info.TooltipViewModel
import kotlin.coroutines.resume
import tooltip.TooltipResult
import tooltip.TooltipConfig
import tooltip.TooltipState

@Composable
fun TooltipDismissEffect(
    tooltip: TooltipConfig?,
    viewModel: TooltipViewModel,
    autoDismiss: Boolean,
    dismissResult: TooltipState?,
    visibleState: MutableState<Boolean>) {
    LaunchedEffect(tooltip) {
        if (tooltip == null)
            visibleState.value = false
        else
            visibleState.value = viewModel.tooltipRepository.shouldShowTooltip(tooltip)
        // A tooltip that stays visible with auto-dismiss on is left pending
        if (!autoDismiss || !visibleState.value)
            // Example: with autoDismiss true and shouldShowTooltip true, the result stays pending.
            // With autoDismiss false, it resumes Dismissed even while the tooltip is visible. The
            // isActive check skips results that are already complete.
            dismissResult?.let { result ->
                if (result.dismissResult.isActive) {
                    result.dismissResult.resume(TooltipResult.Dismissed)
                }
            }
    }
}
