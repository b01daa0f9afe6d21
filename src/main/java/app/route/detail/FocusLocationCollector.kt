/*
 * Shows a tooltip for a station at the center of a stored rectangle, then runs the location
 * callback if the user picks "focus location" in it.
 */
package app.route.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import tooltip.TooltipResult
import tooltip.StationId
import tooltip.TooltipController

class FocusLocationCollector(
    private val locator: TooltipController,
    private val stationId: StationId,
    private val onLocationClicked: () -> Unit,
    private val centerState: MutableState<Rect?>,
) {
    suspend fun collect() {
        // centerState must already hold a Rect; if it is null, the !! throws a
        // NullPointerException before any tooltip appears.
        val center = centerState.value!!.center
        // showAt suspends until the tooltip returns a result; every result other than
        // FocusLocationClicked is ignored.
        when (locator.showAt(stationId, center)) {
            TooltipResult.FocusLocationClicked -> onLocationClicked()
            else -> Unit
        }
    }
}
