/*
 * Transition spec for a Boolean transition. Changes to true animate over 300 ms, and changes to
 * false snap at once through a zero-length tween.
 */
package ui.component

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

val TweenSpecLambda: @Composable Transition.Segment<Boolean>.() -> TweenSpec<Float> = {
    if (targetState) tween(durationMillis = 300) else tween(
        durationMillis = 0
    )
}
