package dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max

/** Writes a measured layout dimension, converted to dp, into [state]; [kind] selects which one and how. */
class SizeTracker(
  private val density: Density,
  private val state: MutableState<Dp>,
  private val kind: Int,
) : (LayoutCoordinates) -> Unit {

  /**
   * Pixel sizes become dp through density, e.g. 300 px at density 2.0 gives 150 dp.
   */
  override fun invoke(coordinates: LayoutCoordinates) {
    when (kind) {
      0 -> state.value = with(density) { coordinates.size.height.toDp() }
      1 -> state.value = with(density) { coordinates.size.width.toDp() }
      // Same as kind 0; both write the current height unconditionally.
      2 -> state.value = with(density) { coordinates.size.height.toDp() }
      // Keeps the largest height seen so far
      3 -> state.value = max(state.value, with(density) { coordinates.size.height.toDp() })
      else -> {
        val height = with(density) { coordinates.size.height.toDp() }
        // Writing only on change avoids a state write, and any recomposition it triggers, when the
        // height is unchanged.
        if (state.value != height) {
          state.value = height
        }
      }
    }
  }
}
