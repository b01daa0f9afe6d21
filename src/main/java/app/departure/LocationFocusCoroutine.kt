package app.departure

import androidx.compose.ui.geometry.Rect
import app.model.departure.DepartureCluster
import tooltip.TooltipResult
import tooltip.TooltipController
import tooltip.TooltipWithArgs

/**
 * Shows the tooltip for the departure's line at the center of [size] and
 * calls [onClick] when the result is [TooltipResult.FocusLocationClicked].
 */
internal suspend fun focusLocation(
    mapView: TooltipController,
    departure: DepartureCluster,
    size: Rect,
    onClick: (cluster: DepartureCluster, index: Int) -> Unit,
    index: Int
) {
    // Suspends until the tooltip reports a result; the tooltip is anchored at the rect's center.
    when (
        mapView.showAt(
            tooltip = TooltipWithArgs(departure.line.name),
            position = size.center,
        )
    ) {

        // Any other result ignores onClick.
        TooltipResult.FocusLocationClicked -> onClick(departure, index)

        else -> {}
    }
}
