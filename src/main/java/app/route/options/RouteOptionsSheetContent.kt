/*
 * Shows the selected route options, passes option clicks and the close action on to the caller,
 * and pads the content so it stays below the status bar.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.common.util.getStatusBarHeightDp
import app.routeoptions.RouteOption

import de.eos.uptrade.android.fahrinfo.hamburg.R

import ui.component.selectedRouteOptions

@Composable
internal fun RouteOptionsSheetContent(
  options: Set<RouteOption>,
  onOptionClick: (RouteOption) -> Unit,
  onClose: () -> Unit,
  topOffset: State<Dp>
) {
  val a11yRouteOptions = stringResource(R.string.a11y_close_route_options)
  // Pads only the part of the status bar that the offset leaves uncovered: a 24 dp bar with a 10
  // dp offset gives 14 dp, and a 30 dp offset gives 0.
  val topPadding = (getStatusBarHeightDp() - topOffset.value).coerceAtLeast(0.dp)
  // The two top paddings add up, so the content starts topPadding plus 8 dp down.
  selectedRouteOptions(
    modifier = Modifier
      .padding(top = topPadding)
      .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
    options = options,
    onOptionClick = onOptionClick,
    a11yRouteOptions = a11yRouteOptions,
    onClose = onClose)
}
