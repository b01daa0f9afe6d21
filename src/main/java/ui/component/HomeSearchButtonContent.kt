/*
 * Renders the inside of a search button as a composable RowScope lambda: a one-line label and then
 * a tinted icon, centred in a nested Row. Label, colors and icon are fixed when the object is
 * built, so each different look needs its own instance.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.util.withSpSize
import app.route.compose.HvvTheme

internal class HomeSearchButtonContent(
    private val label: String,
    private val labelColor: Color,
    private val iconTint: Color,
    private val icon: Painter,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The incoming RowScope is not used; this inner Row provides the scope that weight needs
        // below.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1 with fill = false lets the label shrink to make room for the icon but
            // never grow past its own text width, so a short label stays centred beside the icon.
            Text(
                text = label,
                modifier = Modifier.weight(weight = 1f, fill = false),
                color = labelColor,
                style = HvvTheme.LocalTypography.current.copy2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).withSpSize(24),
                colorFilter = ColorFilter.tint(iconTint),
            )
        }
    }
}
