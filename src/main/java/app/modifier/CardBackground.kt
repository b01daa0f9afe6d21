package app.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.route.compose.HvvTheme

/**
 * A favourite card's background: clipped to the theme's favourites shape and filled with
 * [backgroundColor], tapped with [onClick] and long-pressed with [onLongClick]; [onClickLabel]
 * tags the card for tests.
 */
fun Modifier.background(
    backgroundColor: Color,
    onClickLabel: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
): Modifier = composed {
    val shape = HvvTheme.shapes.favorites
    clip(shape)
        .background(backgroundColor, shape)
        .clickable(tag = onClickLabel, onLongClick = onLongClick, onClick = onClick)
}
