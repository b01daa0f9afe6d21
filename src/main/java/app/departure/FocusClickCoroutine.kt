/*
 * A suspend block, run in a coroutine scope, that shows the departure tooltip at the centre of a
 * laid-out element's window bounds. It calls the click callback only when the tooltip reports that
 * its focus location was clicked.
 */
package app.departure

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlinx.coroutines.CoroutineScope
import tooltip.TooltipResult
import tooltip.TooltipController
import tooltip.DepartureTooltip

internal class FocusClickCoroutine(
    private val checkBounds: Boolean,
    private val coordinates: LayoutCoordinates,
    private val focusLocator: TooltipController,
    private val onFocusClicked: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // When checkBounds is false, no tooltip is shown and the callback never runs.
        if (!checkBounds) return
        val bounds = coordinates.boundsInWindow()
        // Any result other than FocusLocationClicked is ignored.
        when (focusLocator.showAt(DepartureTooltip, bounds.center)) {
            TooltipResult.FocusLocationClicked -> onFocusClicked()
            else -> Unit
        }
    }
}
