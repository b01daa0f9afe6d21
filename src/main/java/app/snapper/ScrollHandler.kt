package app.snapper

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.departure.CombinedLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Fling behaviour of a lazy list whose items snap to the list's start: a fling moves on by one item
 * in its direction (or settles back on the current one), decaying while it can carry past the
 * target's neighbour and settling on the target's snap position with a spring.
 */
class ScrollHandler(
    @JvmField val layoutInfo: SnapperLayoutInfo,
    private val decayAnimationSpec: DecayAnimationSpec<Float>,
    private val springAnimationSpec: AnimationSpec<Float> = spring(),
) : FlingBehavior {

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val current = layoutInfo.currentItem ?: return initialVelocity
        // Nowhere to go: the velocity is handed back for an overscroll effect.
        if (!layoutInfo.canScrollForward() && !layoutInfo.canScrollBackward()) return initialVelocity
        val target = when {
            initialVelocity > 0f -> current.index + 1
            initialVelocity < 0f -> current.index
            // No velocity: the nearer of the current item and the next one.
            layoutInfo.calculateSnapOffset(current.index + 1) < -layoutInfo.calculateSnapOffset(current.index) ->
                current.index + 1
            else -> current.index
        }
        return performFling(this, target, initialVelocity)
    }

    /** Scrolls [scope] until item [index] rests at its snap position; returns the velocity left. */
    suspend fun performFling(scope: ScrollScope, index: Int, velocity: Float): Float {
        val lastValue = Ref.FloatRef()
        val velocityLeft = Ref.FloatRef().apply { element = velocity }
        val distance = layoutInfo.calculateSnapOffset(index).toFloat()
        // A fling that would decay past the target runs as a decay first, stopped before the target.
        if (velocity != 0f && abs(decayAnimationSpec.calculateTargetValue(0f, velocity)) > abs(distance)) {
            AnimationState(0f, velocity).animateDecay(
                decayAnimationSpec,
                block = CombinedLambda(lastValue, scope, velocityLeft, this, true, index),
            )
            lastValue.element = 0f
        }
        val offset = layoutInfo.calculateSnapOffset(index).toFloat()
        if (offset != 0f) {
            AnimationState(0f, velocityLeft.element).animateTo(
                offset,
                springAnimationSpec,
                block = CombinedLambda(lastValue, scope, velocityLeft, this, false, index),
            )
        }
        return 0f
    }

    companion object {
        /**
         * True once the animation has carried item [index] past its snap position (forward: the
         * target became the current item; backward: the item before it did); the overshoot is then
         * scrolled back with [scrollBy].
         */
        @JvmStatic
        fun reachedSnapTarget(
            handler: ScrollHandler,
            scope: AnimationScope<*, *>,
            currentItem: SnapperLayoutItemInfo,
            index: Int,
            scrollBy: (Float) -> Float,
        ): Boolean {
            val velocity = (scope.velocity as Number).toFloat()
            val passed = (velocity > 0f && currentItem.index >= index) || (velocity < 0f && currentItem.index <= index - 1)
            if (passed) {
                val overshoot = handler.layoutInfo.calculateSnapOffset(index)
                if (overshoot != 0) scrollBy(overshoot.toFloat())
            }
            return passed
        }
    }
}

/** Snapping fling for [lazyListState]'s list, items snapping to its start. */
@Composable
fun rememberScrollHandler(lazyListState: LazyListState): ScrollHandler {
    val decay = rememberSplineBasedDecay<Float>()
    return remember(lazyListState, decay) {
        ScrollHandler(SnapperLayoutInfoImpl(lazyListState) { _: Any?, _: Any? -> 0 }, decay)
    }
}
