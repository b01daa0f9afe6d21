/*
 * Clamps a requested slider value to valueRange and, when steps is positive, snaps it to the
 * nearest evenly spaced step position; it calls the callbacks and returns true only when the
 * result differs from previousValue.
 */
package rangeslider

import androidx.compose.ui.util.lerp
import kotlin.math.abs

class SteppedValueSnapper(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val previousValue: Float,
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: (() -> Unit)?
) : Function1<Float, Boolean> {
    override fun invoke(value: Float): Boolean {
        var coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)

        if (steps > 0) {
            var minAbsDiff = Float.MAX_VALUE
            var closest = coerced

            // Snap to the nearest of the evenly spaced step positions
            for (i in 0..(steps + 1)) {
                // Positions run from start to end in steps + 1 equal gaps, so range 0..10 with
                // steps 4 gives 0, 2, 4, 6, 8, 10, and 4.9 snaps to 4.
                val fraction = i.toFloat() / (steps + 1)
                val stepValue = lerp(valueRange.start, valueRange.endInclusive, fraction)
                val diff = stepValue - coerced
                // Using <= lets the later position win a tie.
                if (abs(diff) <= minAbsDiff) {
                    closest = stepValue
                    minAbsDiff = abs(diff)
                }
            }
            coerced = closest
        }

        if (coerced != previousValue) {
            onValueChange(coerced)
            onValueChangeFinished?.invoke()
            return true
        }

        return false
    }
}
