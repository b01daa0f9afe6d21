/*
 * Draws a tinted 24 dp icon inside a circular click target tagged ToolbarAction.value.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import app.modifier.clickable as tagClickable
import app.route.compose.HvvTheme

@Composable
fun ToolbarAction(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String?,
    tint: Color = HvvTheme.colors.onSurface,
    background: Color = HvvTheme.colors.onSurface,
    onClick: () -> Unit = NoOpAction
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .padding(horizontal = 8.dp)
            .clip(CircleShape)
            .tagClickable(
                tag = "ToolbarAction.value",
                onClick = onClick
            )
            .padding(8.dp)
            .size(24.dp),
        colorFilter = ColorFilter.tint(tint)
    )
}
