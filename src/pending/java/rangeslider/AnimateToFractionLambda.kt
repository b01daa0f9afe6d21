/*
 * Per-frame callback for an Animatable. It writes the animated value into the start or end thumb
 * state, then passes the start..end pair through scaleRange and sends the result to the callback
 * held in fractionState.
 */
package rangeslider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

@Suppress("INVISIBLE_MEMBER")
internal class AnimateToFractionLambda(
    private val isStart: Boolean,
    private val startValue: MutableFloatState,
    private val endValue: MutableFloatState,
    private val fractionState: State<
            Function1<ClosedFloatingPointRange<Float>, Unit>
            >,
    private val minValue: Float,
    private val maxValue: Float,
    private val tickRange: ClosedFloatingPointRange<Float>
) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(it: Animatable<Float, AnimationVector1D>) {
        // Only the selected thumb changes, so the reported range pairs the moving value with the
        // other thumb's last value.
        val thumbStart = if (isStart) startValue else endValue
        thumbStart.floatValue = it.value
        // fractionState is read on every frame, so whatever callback it currently holds receives
        // the update.
        fractionState.value(
            scaleRange(
                minValue,
                maxValue,
                tickRange,
                startValue.floatValue..endValue.floatValue
            )
        )
    }
}
