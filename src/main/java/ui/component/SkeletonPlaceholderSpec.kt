/*
 * Transition spec callback that returns the same float TweenSpec for every segment, regardless of
 * which states that segment moves between.
 */
package ui.component

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable

private class SkeletonPlaceholderSpec(
    private val spec: TweenSpec<Float>
) : @Composable (Transition.Segment<*>) -> TweenSpec<Float> {
    @Composable
    override fun invoke(
        value: Transition.Segment<*>
    ): TweenSpec<Float> = spec
}
