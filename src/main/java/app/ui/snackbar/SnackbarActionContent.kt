/*
 * Renders a snackbar's action label as clickable text. A debounced tap calls performAction on the
 * given SnackbarData through a SnackbarActionHandler. Colors, shape and typography come from
 * HvvTheme.
 */
package app.ui.snackbar

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.modifier.clickable as clickableDebounce
import app.ui.text.ClickableText

@Composable
fun SnackbarActionContent(
    action: String?,
    data: SnackbarData
) {
    // A null action still renders as an empty but padded, clickable label.
    val text = action ?: ""
    val typographies = HvvTheme.typographies
    val colors = HvvTheme.colors
    val shapes = HvvTheme.shapes
    // The modifiers apply 16 dp vertical padding outside the clipped click area and 8 dp inside
    // it, so the tappable region is larger than the text. Kind 1 makes the handler return Unit
    // after performing the action.
    ClickableText(
        text = text,
        modifier = Modifier
            .padding(
                vertical = 16.dp,
            )
            .clip(shapes.snackbarAction)
            .clickableDebounce(
                tag = "Snackbar.action",
                onClick = SnackbarActionHandler(
                    snackBarData = data,
                    kind = 1
                )::invoke
            )
            .padding(8.dp),
        color = colors.snackbarText,
        style = typographies.snackbarAction,
    )
}
