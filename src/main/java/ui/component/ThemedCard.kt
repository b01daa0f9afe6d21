/*
 * Wraps the Material Card and takes its defaults from the amoled flag, colors and shapes
 * composition locals. A pressed flag, set from raw touch events, drives the animated border color
 * and elevation, while border width animates whenever the caller passes a new value. With amoled
 * the default elevation is 0dp and the border is 1dp only when selected; otherwise the default
 * border width is -1dp.
 */
package ui.component

import android.view.MotionEvent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.material.Card as MaterialCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.LocalAmoled
import app.route.compose.LocalColors
import app.route.compose.LocalShapes
import util.toBorderColor

// Themed card whose border and elevation animate while it is touched.
internal object ThemedCard {
 @Composable
 @OptIn(ExperimentalComposeUiApi::class)
 fun Card(
  modifier: Modifier = Modifier,
  amoled: Boolean = LocalAmoled.current,
  backgroundColor: Color = LocalColors.current.surface,
  shape: Shape = LocalShapes.current.card,
  selected: Boolean = true,
  visible: Boolean = true,
  borderWidth: Dp = if (amoled && selected) 1.dp else -1.dp,
  borderColor: Color = LocalColors.current.outline.toBorderColor(),
  elevation: Dp = if (amoled) 0.dp else 6.dp,
  content: @Composable () -> Unit,
 ) {
  // Remembered per call site, so the flag survives recomposition and each change re-runs the
  // animations below.
  var pressed by remember { mutableStateOf(false) }
  val animatedBorderWidth by animateDpAsState(borderWidth)
  // While pressed, the border is drawn at full alpha, whatever alpha borderColor carries.
  val animatedBorderColor by animateColorAsState(if (pressed) borderColor.copy(alpha = 1f) else borderColor)
  // Pressed and visible raises elevation by half, so 6dp becomes 9dp; a 0dp amoled elevation stays
  // 0dp.
  val animatedElevation = animateDpAsState(if (pressed && visible) elevation * 1.5f else elevation).value
  val cardModifier =
   modifier
    .border(animatedBorderWidth, animatedBorderColor, shape)
    .motionEventSpy(
     // Tracks whether the card is currently being touched
     remember {
      { event: MotionEvent ->
       pressed =
        when (event.action) {
         // Every other action, such as down or move, counts as pressed; only up or cancel clears
         // it.
         MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
         else -> true
        }
      }
     },
    )
  MaterialCard(
   modifier = cardModifier,
   shape = shape,
   backgroundColor = backgroundColor,
   elevation = animatedElevation,
   content = content,
  )
 }
}
