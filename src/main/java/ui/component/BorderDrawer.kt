package ui.component

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws the border of a rect: a stroke [width] wide in a colour, kept inside the rect, its corners
 * rounded by a corner radius; a width of 0 fills the rect (the backgrounds, bubbles and placeholders
 * that call it with no width). Widths and radii given as numbers are dp.
 */
object BorderDrawer {
    fun drawBorder(scope: DrawScope, rect: Rect, color: Color, width: Dp, cornerRadius: Dp) = with(scope) {
        val stroke = width.toPx()
        drawRoundRect(
            color = color,
            topLeft = Offset(rect.left + stroke / 2, rect.top + stroke / 2),
            size = Size(rect.width - stroke, rect.height - stroke),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = if (stroke > 0f) Stroke(stroke) else Fill,
        )
    }

    fun drawBorder(scope: DrawScope, rect: Rect, color: Long, width: Float, cornerRadius: Int) =
        drawBorder(scope, rect, Color(color.toULong()), width.dp, cornerRadius.dp)

    fun drawOutline(scope: DrawScope, rect: Rect, color: Long, width: Float, cornerRadius: Int) =
        drawBorder(scope, rect, color, width, cornerRadius)

    /** The arc toolbar's background: [rect] filled, its bottom edge an arc [arc] dp deep at [progress] 1. */
    fun draw(scope: DrawScope, rect: Rect, color: Color, arc: Float, progress: Float) = with(scope) {
        val depth = arc.dp.toPx() * progress
        drawPath(Path().apply {
            moveTo(rect.left, rect.top)
            lineTo(rect.right, rect.top)
            lineTo(rect.right, rect.bottom - depth)
            quadraticTo(rect.center.x, rect.bottom + depth, rect.left, rect.bottom - depth)
            close()
        }, color)
    }
}
