/*
 * Draws an icon centred in a box that fills the available space, and makes that whole box one
 * clickable area. Taps call onSelect with the selected value. The icon's size and accessibility
 * description come from the caller, and its opacity comes from the theme.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.modifier.clickable
import app.route.compose.LocalOpacities

@Composable
fun IconSelectionButtonContent(
    label: String,
    onSelect: (Boolean) -> Unit,
    selected: Boolean,
    iconSize: Dp,
    painter: Painter,
    contentDescription: String,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(tag = "IconSelection.card", onClickLabel = label, onClick = { onSelect(selected) }),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            alpha = LocalOpacities.current.emphasisHigh,
        )
    }
}
