/*
 * Shows the departure tooltip centred on a laid-out element. It runs the click action only when
 * the tooltip reports the focus-location choice.
 */
package app.departure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import tooltip.TooltipResult
import tooltip.DepartureTooltip
import tooltip.TooltipController

internal suspend fun FocusLocationClickSuspend(
    enabled: Boolean,
    controller: TooltipController,
    coordinates: LayoutCoordinates,
    onClick: () -> Unit
) {
    // When disabled, nothing is shown.
    if (!enabled) {
        return
    }
    // The centre is in window coordinates, matching the tooltip's position.
    val center: Offset = coordinates.boundsInWindow().center
    val locationResult: TooltipResult =
        controller.showAt(tooltip = DepartureTooltip, position = center)
    if (locationResult == TooltipResult.FocusLocationClicked) {
        onClick()
    }
}
