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
      // Variant zero shows the tooltip; every other value updates it.
      0 -> scope.launch {
        layoutState.showAt(layoutCoordinates, preferDeparture, callback)
      }
      else -> scope.launch {
        layoutState.updateAt(layoutCoordinates, preferDeparture, callback)
      }
    }
  }
}
