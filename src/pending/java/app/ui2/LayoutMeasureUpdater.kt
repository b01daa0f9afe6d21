/*
 * Writes a float state from either a number or layout coordinates, chosen by mode. Mode 0 stores
 * the number clamped to 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.0. Mode 1 stores the laid-out
 * height in pixels, and any other mode stores the y position within the parent.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

internal class LayoutMeasureUpdater(
    private val floatState: MutableFloatState,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * For any mode other than 0, the argument must be LayoutCoordinates or the cast throws.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = floatState
                val fraction = (value as Number).toFloat().coerceIn(0f, 1f)
                state.floatValue = fraction
            }
            else -> invoke(value as LayoutCoordinates)
        }
    }

    fun invoke(coords: LayoutCoordinates) {
        val state = floatState
        when (mode) {
            1 -> {
                state.floatValue = coords.size.height.toFloat()
            }
            else -> {
                state.floatValue = coords.positionInParent().y
            }
        }
    }
}
