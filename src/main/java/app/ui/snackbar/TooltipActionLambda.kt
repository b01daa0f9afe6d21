/*
 * Callback that records a tooltip as shown through the view model's repository, then completes the
 * pending TooltipState result. Kind 1 reports a click on the focus location, and any other kind
 * reports a dismissal.
 */
package app.ui.snackbar

import de.zenbetro.info.TooltipViewModel
import kotlin.coroutines.resume
import tooltip.TooltipResult
import tooltip.TooltipConfig
import tooltip.TooltipState

class TooltipActionLambda(
    private val tooltipViewModel: TooltipViewModel,
    private val tooltip: TooltipConfig,
    private val dismissResult: TooltipState,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        tooltipViewModel.run {
            tooltipRepository.markTooltipShown(tooltip)
        }
        // kind 1 reports a click on the focus location, any other kind a dismissal
        val locationResult =
            if (kind == 1) TooltipResult.FocusLocationClicked else TooltipResult.Dismissed
        // The result is resumed only while it is still active. A later call still marks the
        // tooltip as shown but leaves the delivered result alone.
        dismissResult.dismissResult.takeIf { it.isActive }?.resume(locationResult)
    }
}
