/*
 * Returns the float animation spec given at construction, whatever transition segment it is asked
 * about. Each call opens and closes one replaceable group on the composer, with an optional trace
 * event in between.
 */
package app.reveal

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class RevealSpecLambda(private val animationSpec: FiniteAnimationSpec<Float>) : Function3<Transition.Segment<Any?>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(p1: Transition.Segment<Any?>, p2: Composer, p3: Int): FiniteAnimationSpec<Float> {
        p2.startReplaceableGroup(867555328)
        if (isTraceInProgress()) {
            traceEventStart(867555328, p3, -1, "de.zenbetro.info.ui.compose.transition.CircularReveal.<anonymous>.<anonymous>.<anonymous> (CircularReveal.kt:63)")
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closing the group before returning keeps this group paired with the start call above.
        p2.endReplaceableGroup()
        return animationSpec
    }
}
