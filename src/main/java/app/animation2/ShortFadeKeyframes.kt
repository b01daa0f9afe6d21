/*
 * A 10 ms keyframes config with a single linear keyframe at 0 dp at time zero.
 */
package app.animation2

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val ShortFadeKeyframes: KeyframesSpec.KeyframesSpecConfig<Dp>.() -> Unit = {
  durationMillis = 10

  0.dp at 0 using LinearEasing
}
