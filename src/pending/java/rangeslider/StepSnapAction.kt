/*
 * Moves valueState to one edge of range, mapped through lerpInRange with thresholdX, thresholdY
 * and tickRange. A kind of 0 picks range.start, and any other kind picks endInclusive.
 */
package rangeslider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.math.abs

@Suppress("INVISIBLE_MEMBER")
class StepSnapAction(
    private val range: ClosedFloatingPointRange<Float>,
    private val valueState: MutableFloatState,
    private val thresholdX: Float,
    private val thresholdY: Float,
    private val tickRange: ClosedFloatingPointRange<Float>,
    private val thresholdState: State<Float>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        val edgeFraction = when (kind) {
            0 -> range.start
            else -> range.endInclusive
        }

        val mappedEdge = lerpInRange(
            thresholdX,
            thresholdY,
            edgeFraction,
            tickRange
        )

        // Nothing changes unless the gap exceeds thresholdState's current value and the current
        // value lies in thresholdX..thresholdY. Example: with a threshold of 0.5, a value of 3 and
        // an edge of 3.2, the value stays.
        if (abs(mappedEdge - valueState.floatValue) > thresholdState.value) {
            if (valueState.floatValue in thresholdX..thresholdY) {
                valueState.floatValue = mappedEdge
            }
        }
    }
}
