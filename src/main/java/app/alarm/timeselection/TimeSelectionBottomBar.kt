/*
 * Shows the save and cancel buttons on a surface whose colour and shadow animate between two
 * looks, depending on whether the given list state reports it is scrolled to its end.
 */
package app.alarm.timeselection

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.util.isScrolledToEnd
import app.route.compose.HvvTheme

@Composable
internal fun TimeSelectionBottomBar(
  listState: LazyListState,
  alarms: List<*>,
  activeAlarms: Set<*>,
  onSaveClick: () -> Unit,
  onCancelClick: () -> Unit,
  isKeyboardVisible: State<Boolean>,
) {
  val isScrolledToEnd = listState.isScrolledToEnd()
  // At the end of the list the bar uses the background colour and blends into the page; otherwise
  // it uses the surface colour.
  val targetColor = if (isScrolledToEnd.value) {
    HvvTheme.colors.background
  } else {
    HvvTheme.colors.surface
  }
  // The colour eases to the new value instead of switching at once when the scroll state flips.
  val color = animateColorAsState(targetColor)
  // The bar only casts a shadow while list content lies beneath it.
  val elevation = animateDpAsState(if (isScrolledToEnd.value) 0.dp else 8.dp)
  Surface(color = color.value, elevation = elevation.value) {
    // All other inputs go straight to TimeSelectionContent.
    TimeSelectionContent(alarms, activeAlarms, onSaveClick, onCancelClick, isKeyboardVisible)
  }
}
