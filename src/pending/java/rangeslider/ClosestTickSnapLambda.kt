/*
 * Snaps one thumb to its nearest tick. Each tick fraction is mapped into minValue..maxValue, and
 * the tick closest to the thumb's current value is chosen. If the thumb is not already there, a
 * coroutine in scope runs SnapAnimationSuspend from the current value to the tick value.
 */
package rangeslider

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

@Suppress("INVISIBLE_MEMBER")
class ClosestTickSnapLambda(
    private val startValue: MutableFloatState,
    private val endValue: MutableFloatState,
    private val tickFractions: List<Float>,
    private val minValue: Float,
    private val maxValue: Float,
    private val onFinished: Function0<Unit>?,
    private val scope: CoroutineScope,
    private val fractionState: State<
            Function1<ClosedFloatingPointRange<Float>, Unit>
            >,
    private val tickRange: ClosedFloatingPointRange<Float>
) : Function1<Boolean, Unit> {
    override fun invoke(isStart: Boolean) {
        val valueToAnimate = when (isStart) {
            true -> startValue
            false -> endValue
        }.floatValue

        // Find the closest stop by calculating the absolute difference
        val closestTick = tickFractions.minByOrNull { tick ->
            val tickValue = lerp(minValue, maxValue, tick)
            // Example: min 0, max 100, ticks [0, 0.5, 1], value 40. The distances are 40, 10 and
            // 60, so tick 0.5 wins and the target is 50. On a tie, the first tick in list order is
            // kept.
            abs(tickValue - valueToAnimate)
        }
        // If tickFractions is empty, the target falls back to the current value, so the branch
        // below only calls onFinished.
        val closestValue = closestTick?.let { tick ->
            lerp(minValue, maxValue, tick)
        } ?: valueToAnimate
        // The comparison is exact float equality. When it holds, onFinished runs synchronously and
        // no coroutine starts.
        if (valueToAnimate == closestValue) {
            onFinished?.invoke()
        } else {
            // invoke returns at once, and onFinished then runs inside the coroutine after the
            // animation ends.
            scope.launch(
                block = {
                    SnapAnimationSuspend(
                        startFrameTarget = valueToAnimate,
                        endFrameTarget = closestValue,
                        onFinished = onFinished,
                        isStart = isStart,
                        startValue = startValue,
                        endValue = endValue,
                        fractionState = fractionState,
                        minValue = minValue,
                        maxValue = maxValue,
                        tickRange = tickRange
                    )
                }
            )
        }
    }
}
