package app.pullrefresh

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Draws the arc and the arrow head of the pull-refresh indicator for the current pull progress.
 */
class PullRefreshArrowDrawer(private val state: PullRefreshState, private val color: Color, private val arrow: Path) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val progress = state.progress

            // Progress past 40 % of the threshold, reaching 1 at the threshold.
            val overstretch = (max(min(1f, progress) - 0.4f, 0f) * 5f) / 3

            // Only pull beyond the threshold counts here, capped at 2; below the threshold this is
            // 0.
            val rawRadius = (abs(progress) - 1f).coerceIn(0f, 2f)
            // Eases the extra pull: x - x²/4 rises from 0 to 1 as x goes from 0 to 2, e.g. 1 gives
            // 0.75.
            val pullProgress = (rawRadius - rawRadius.pow(2) / 4)

            val alpha = progress.coerceIn(0f, 1f)
            val strokeDiameter = 2.5.dp.toPx()

            // The progress along the track that the spinner should start showing from.
            val startTrim = (0.4f * overstretch + -0.25f + pullProgress) * 0.5f

            // End of the arc as a fraction of a full turn; the arrow head is rotated to it.
            val rotation = 0.8f * overstretch + startTrim

            // End angle of the arc in degrees.
            val endTrim = rotation * 360

            // Scale of the arrow head.
            val arrowLength = min(1f, overstretch)

            val canvasSize = drawScope.size
            with(drawScope.drawContext) {
                canvas.save()

                // The rotate call takes degrees while startTrim is a fraction of a turn, so this
                // turn is only startTrim degrees.
                transform.rotate(startTrim, drawScope.center)

                val arcInset = 7.5.dp.toPx()
                // The radius: the inset plus half the stroke, so the
                // stroke's outer edge sits at the inset.
                val arcRadius =
                    arcInset + strokeDiameter / 2.0f
                val arcRect =
                    Rect(
                        drawScope.size.center.x - arcRadius,
                        drawScope.size.center.y - arcRadius,
                        drawScope.size.center.x + arcRadius,
                        drawScope.size.center.y + arcRadius,
                    )
                drawScope.drawArc(
                    color = color,
                    startAngle = startTrim * 360,
                    sweepAngle = endTrim - startTrim * 360,
                    useCenter = false,
                    topLeft = arcRect.topLeft,
                    size = arcRect.size,
                    alpha = alpha,
                    style = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Square),
                )

                // Arrow head: a triangle placed at the end of the arc.
                arrow.reset()
                arrow.moveTo(0f, 0f)
                arrow.lineTo(10.dp.toPx() * arrowLength, 0f) // Top of Triangle
                arrow.lineTo(
                    (10.dp.toPx() * arrowLength) / 2,
                    (5.dp.toPx() * arrowLength),
                ) // Bottom of triangle
                val radius = min(arcRect.width, arcRect.height) / 2.0f
                val centerX = (10.dp.toPx() * arrowLength) / 2
                // Centers the triangle's base on the arc's right edge, then moves it down by half
                // the stroke width.
                arrow.translate(Offset(arcRect.center.x + radius - centerX, (2.5.dp.toPx() / 2.0f) + arcRect.center.y))
                arrow.close()

                // Size is saved and restored alongside each canvas save so the transforms leave
                // the draw scope's size unchanged for later drawing.
                val arrowCanvasSize = size
                canvas.save()

                // Turns the arrow, drawn at angle 0, to the end of the arc at rotation turns.
                transform.rotate(360 * (rotation), drawScope.center)
                drawScope.drawPath(arrow, color, alpha)

                canvas.restore()

                size = arrowCanvasSize

                canvas.restore()

                size = canvasSize
            }
        }
    }
}
