package ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme
import app.ui.text.ClickableText

/**
 * Second-rank menu entry of the drawer (settings, maps, help, legal pages): a single-line,
 * full-width clickable title, between [MenuPrimary] and [MenuTertiary] in weight.
 */
@Composable
fun MenuSecondary(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    ClickableText(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .clip(HvvTheme.shapes.clickArea)
            .clickable("MenuSecondary.entry", onClick = onClick)
            .padding(8.dp),
        color = HvvTheme.colors.text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HvvTheme.typographies.bodyLarge,
    )
}
