/*
 * Runs one fling of a picker wheel. It predicts where a decay with the given velocity would stop,
 * lets a helper adjust that stop point, and animates there with a tween whose length depends on
 * the distance. It then stores the settled index in the shared MutableIntState, snaps the offset
 * back to zero and reports the entry at that index through onSettled.
 */
package app.ui.picker

import rangeslider.SliderSemanticsAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MutableIntState
import common.FloatLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import kotlin.math.abs

class FlingCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val velocity: Float,
    private val isLoading: Boolean,
    private val maxIndex: Int,
    private val onSettled: (PickerWheelEntry) -> Unit,
    private val onUpdate: AnnouncementList<PickerWheelEntry>,
    private val offset: Float,
    private val onFling: (Float) -> Float,
    private val selectedIndex: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val decayAnimationSpec = exponentialDecay<Float>(frictionMultiplier = 2f)
        // maps a fling target to whether to stop without velocity and the offset to animate to
        val desiredOffset: (Float) -> Pair<Boolean, Float> =
            SliderSemanticsAction(offset, isLoading, maxIndex, onFling, onUpdate, selectedIndex)
        // maps the travelled distance to the animation duration
        val durationForDistance: (Float) -> Int = FloatLambda(offset, 9)

        // This is only a predicted stop point for a decay with friction multiplier 2. The actual
        // motion uses the tween below.
        val target = decayAnimationSpec.calculateTargetValue(animatable.value, velocity)
        val (stopVelocity, targetOffset) = desiredOffset(target)
        val distance = abs(target - animatable.value)
        val animationSpec = FloatTweenSpec(durationForDistance(distance), easing = LinearOutSlowInEasing)

        // When the helper asks to stop, the initial velocity is set to zero. Otherwise the fling
        // velocity carries into the tween.
        val animationResult = animatable.animateTo(
            targetOffset,
            animationSpec = animationSpec,
            initialVelocity = if (stopVelocity) 0f else velocity,
            block = {}
        )

        val settledOffset: Float = animationResult.endState.value
        // While loading, the index is used unclamped. Otherwise it is forced into 0..maxIndex, so
        // a computed 12 with maxIndex 9 becomes 9.
        val settledIndex = if (isLoading) {
            computeCenterIndex(offset, isLoading, onUpdate, selectedIndex, settledOffset)
        } else {
            computeCenterIndex(offset, isLoading, onUpdate, selectedIndex, settledOffset).coerceIn(0, maxIndex)
        }

        selectedIndex.intValue = settledIndex

        // resets the offset
        animatable.snapTo(0f)

        onSettled(entryAt(settledIndex, onUpdate))
    }
}
