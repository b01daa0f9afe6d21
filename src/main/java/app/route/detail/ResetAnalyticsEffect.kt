/*
 * Dismisses the controller's tooltips by passing the StationId class instead of one specific
 * station id.
 */
package app.route.detail

import tooltip.StationId
import tooltip.TooltipController

class ResetAnalyticsEffect(
    private val controller: TooltipController,
) {
    suspend fun reset() {
        controller.dismiss(StationId::class)
    }
}
