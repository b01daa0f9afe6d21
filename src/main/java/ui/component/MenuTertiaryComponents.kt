/*
 * Draws a full-width, clickable menu entry on a single line, cut off with an ellipsis, in the
 * theme's body style and text color.
 */
package ui.component

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.ui.text.ClickableText
import colors.ColorResolver

/**
 * onClick defaults to a shared no-op, so an entry given only a title can still be tapped but does
 * nothing.
 */
@Composable
fun MenuTertiary(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit = NoOpAction
) {
    // Padding is applied after clip and clickable, so the tappable area includes the 8 dp inset
    // around the text.
    ClickableText(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .clip(HvvTheme.shapes.clickable)
            .clickable(tag = "MenuTertiary.entry", onClick = onClick)
            .padding(8.dp),
        color = ColorResolver.resolve(HvvTheme.colors.text),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HvvTheme.typographies.body
    )
}
