package app.departure

import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tooltip.TooltipController

class LayoutCoordinatesLauncher(
    private val scope: CoroutineScope,
    private val preferDeparture: Boolean,
    private val layoutState: TooltipController,
    private val callback: () -> Unit,
    private val variant: Int
) : (LayoutCoordinates) -> Unit {
  /**
   * Each call launches a new coroutine in the given scope, so the tooltip work never blocks the
   * layout pass that reports the coordinates.
   */
  override fun invoke(layoutCoordinates: LayoutCoordinates) {
    // Selects which of the two tooltip actions is launched for the measured layout.
    when (variant) {
      // Both variants show the departure tooltip at the laid-out element: variant zero through
      // FocusClickCoroutine, every other value through FocusLocationClickSuspend.
      0 -> scope.launch(block = FocusClickCoroutine(preferDeparture, layoutCoordinates, layoutState, callback))
      else -> scope.launch {
        FocusLocationClickSuspend(preferDeparture, layoutState, layoutCoordinates, callback)
      }
    }
  }
}

/**
 * The departure overview's tooltip for the card laid out at [coordinates]: while [preferDeparture],
 * the departure tooltip points at the card, and a click on it runs [onClick].
 */
internal fun analyticsCoordinates(
  scope: CoroutineScope,
  preferDeparture: Boolean,
  tooltips: TooltipController,
  coordinates: LayoutCoordinates,
  onClick: () -> Unit,
) = LayoutCoordinatesLauncher(scope, preferDeparture, tooltips, onClick, 0)(coordinates)
