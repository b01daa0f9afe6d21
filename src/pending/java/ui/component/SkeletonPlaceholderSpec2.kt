/*
 * Returns the same stored TweenSpec for every transition segment it receives. As a result, every
 * state change in the transition animates with identical timing and easing.
 */
package ui.component

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class SkeletonPlaceholderSpec2(val spec: TweenSpec<Float>) :
    Function3<Transition.Segment<*>, Composer?, Int, TweenSpec<Float>> {
    @Composable
    override fun invoke(segment: Transition.Segment<*>, composer: Composer?, n: Int): TweenSpec<Float> {
        return spec
    }
}
