package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 * One option of the appearance selection: a card whose left half shows the dark look when
 * [lightHalf] is true and whose right half shows it when [darkHalf] is true (else the light look),
 * so system = light and dark halves. The selected card gets a border in the primary colour.
 */
@Composable
fun appearancePreview(lightHalf: Boolean, darkHalf: Boolean, selected: Boolean, onClick: () -> Unit) {
    val shapes = HvvTheme.shapes
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .border(2.dp, if (selected) HvvTheme.colors.primary else HvvTheme.colors.divider, shapes.appearancePreview)
            .clip(shapes.appearancePreview)
            .clickable(onClick = onClick)
            .padding(4.dp)
    ) {
        Row(modifier = Modifier.clip(shapes.appearancePreviewInner)) {
            PreviewHalf(dark = lightHalf)
            PreviewHalf(dark = darkHalf)
        }
    }
}

@Composable
private fun RowScope.PreviewHalf(dark: Boolean) {
    Box(modifier = Modifier.weight(1f).fillMaxHeight().background(if (dark) Color(0xFF1C1C1E) else Color.White))
}
