package ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.modifyClick
import app.ui.text.ClickableText
import app.util.getColors
import app.util.getShapes
import app.util.getTypographies
import color.ColorUtils

/**
 * Single-line full-width clickable menu entry; long titles are cut with an ellipsis.
 */
@Composable
fun MenuTertiary(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit = EmptyActionLambda
) {
    ClickableText(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .clip(getShapes().clickable)
            .modifyClick(analyticsEvent = "MenuTertiary.entry", onClick = onClick)
            .padding(8.dp),
        color = ColorUtils.toTextColor(getColors().text),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = getTypographies().body
    )
}
