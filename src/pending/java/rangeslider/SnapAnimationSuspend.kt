package rangeslider

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

/**
 * Animates thumb to a target frame value.
 *
 * @param isStart True if the start thumb should be moved, false if the end
 * thumb should be moved.
 * @param startFrameTarget Animation starting value.
 * @param endFrameTarget Animation ending value.
 */
@Suppress("INVISIBLE_MEMBER")
suspend fun SnapAnimationSuspend(
    startFrameTarget: Float,
    endFrameTarget: Float,
    onFinished: Function0<Unit>?,
    isStart: Boolean,
    startValue: MutableFloatState,
    endValue: MutableFloatState,
    fractionState: State<
            Function1<ClosedFloatingPointRange<Float>, Unit>
            >,
    minValue: Float,
    maxValue: Float,
    tickRange: ClosedFloatingPointRange<Float>
) {
    // A new Animatable starts at startFrameTarget, so each snap begins from the thumb's current
    // value with zero velocity.
    val animatable =
        Animatable(startFrameTarget)
    // animateTo suspends until the animation ends, and the frame block updates thumb state along
    // the way.
    animatable.animateTo(
        targetValue = endFrameTarget,
        animationSpec = animationSpec,
        initialVelocity = 0f,
        block = AnimateToFractionLambda(
            isStart = isStart,
            startValue = startValue,
            endValue = endValue,
            fractionState = fractionState,
            minValue = minValue,
            maxValue = maxValue,
            tickRange = tickRange
        )
    )
    // Runs only after animateTo returns normally. If the coroutine is cancelled, animateTo throws,
    // so onFinished is skipped.
    onFinished?.invoke()
}
