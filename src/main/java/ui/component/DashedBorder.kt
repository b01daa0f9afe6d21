package ui.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed outline inset by [cardPadding] on both sides, where the tooltip card lies: light
 * on a dark theme, dark on a light one.
 */
fun Modifier.dashedBorder(isInDarkMode: Boolean, cardPadding: Dp): Modifier = drawBehind {
    val inset = cardPadding.toPx()
    val dash = 4.dp.toPx()
    drawRect(
        color = if (isInDarkMode) Color.White else Color.Black,
        topLeft = Offset(inset, 0f),
        size = Size((size.width - 2 * inset).coerceAtLeast(0f), size.height),
        style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))),
    )
}
