/*
 * Shows a toolbar title in the overline style, limited to two lines and ending with an ellipsis.
 */
package ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.route.compose.HvvTheme

@Composable
fun ToolbarTitleText(
    targetTitle: String, color: Long
) {

    // The Long is read as Compose's packed colour value, the form Color.value yields, not as an
    // ARGB int.
    Text(
        text = targetTitle,
        color = Color(color.toULong()),
        style = HvvTheme.typographies.overline1,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
