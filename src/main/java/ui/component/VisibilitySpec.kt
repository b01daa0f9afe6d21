/*
 * Picks the animation spec for one segment of a Boolean transition: heading to true tweens over
 * 300 ms, heading to false finishes at once with a 0 ms tween.
 */
package ui.component

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object VisibilitySpec : Function3<Transition.Segment<Boolean>, Composer, Int, TweenSpec<Float>> {
    override fun invoke(
        segment: Transition.Segment<Boolean>,
        composer: Composer,
        changed: Int
    ): TweenSpec<Float> {
        // The replaceable group and the optional trace events bracket the body; each start must be
        // matched by its end, with traceEventEnd called only while tracing is active.
        composer.startReplaceableGroup(1167341896)
        if (isTraceInProgress()) traceEventStart(
            1167341896,
            changed,
            -1,
            "de.zenbetro.info.ui.component.StartDestinationInput.<anonymous> (StartDestinationInput.kt:119)"
        )
        // Only the segment's target state is read, so the state it starts from never changes the
        // result.
        var t = if (segment.targetState) {
            tween<Float>(durationMillis = 300)
        } else tween(durationMillis = 0)
        if (isTraceInProgress()) traceEventEnd()
        composer.endReplaceableGroup()
        return t
    }
}
