/*
 * Keyframes for a 340 ms Dp offset that jumps to 12 dp by 30 ms, then swings -8, 6 and -3 dp with
 * shrinking amplitude, settling at 1 dp rather than 0.
 */
package app.animation2

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val LongSlideKeyframes: KeyframesSpec.KeyframesSpecConfig<Dp>.() -> Unit = {
  durationMillis = 340
  0.dp at 0 using FastOutSlowInEasing
  12.dp at 30 using FastOutLinearInEasing
  (-8).dp at 90 using FastOutLinearInEasing
  6.dp at 160 using FastOutLinearInEasing
  (-3).dp at 250 using FastOutLinearInEasing
  1.dp at 340 using FastOutLinearInEasing
}
