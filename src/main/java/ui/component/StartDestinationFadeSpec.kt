/*
 * Gives a Boolean transition's float animation a 300 ms tween when heading to true. When heading
 * to false it uses a 0 ms tween, which is an immediate jump.
 */
package ui.component

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object StartDestinationFadeSpec {
    @Composable
    operator fun invoke(
        segment: Transition.Segment<Boolean>
    ): TweenSpec<Float> {
        return if (segment.targetState) {
            tween(300)
        } else {
            tween(0)
        }
    }
}
