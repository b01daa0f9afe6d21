package app.ticket.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.border.drawBorder

// Draws the border up to the given height, or fills the whole canvas if no height is known
private val CanvasDrawLambda = {
        scope: DrawScope,
        borderColor: Color,
        cornerRadius: Float,
        borderVisibility: State<Pair<Float, Float?>>
    ->

    when (val height = borderVisibility.value.second) {
        // no border
        null -> scope.drawRect(borderColor)

        else -> {
            // The border spans the full width but only the known height, from the top of the
            // canvas.
            val borderHeight = Size(scope.size.width, height).toRect()

            // The visible fraction is inverted, so a fully visible last item passes 0.
            drawBorder(
                scope,
                borderHeight,
                borderColor,
                cornerRadius,
                1f - borderVisibility.value.first
            )
        }
    }
}

// Draws a circle at the bottom of the canvas and a line from the top down to it, both with an optional outline
private val MarkerDrawLambda = {
        scope: DrawScope,
        outlineWidth: Dp,
        outlineColor: Color?,
        color: Color
    ->

    with(scope) {
        // The canvas width sets the circle diameter.
        val outlineWidthPx = outlineWidth.toPx()
        val radius = size.width / 2f
        // This places the circle so it touches the bottom edge.
        val circleCenter = center.copy(y = size.height - radius)
        if (outlineColor != null) {
            // Drawn first so the fill covers it and only a ring of outlineWidth shows.
            drawCircle(outlineColor, radius + outlineWidthPx, circleCenter)
        }
        drawCircle(color, radius, circleCenter)

        val lineStart = center.copy(y = 0f)
        // The line stops at the top of the circle.
        val lineEnd = circleCenter.copy(y = circleCenter.y - radius)
        if (outlineColor != null) {
            // Two dp wider than twice the outline, so the outline shows outlineWidth on each side
            // of the 2dp line.
            drawLine(outlineColor, lineStart, lineEnd, outlineWidthPx * 2 + 2.dp.toPx())
        }
        drawLine(color, lineStart, lineEnd, 2.dp.toPx())
    }
}
