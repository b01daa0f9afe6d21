/*
 * Paints a vertical range slider track on one Canvas. It draws a rounded base line, an optional
 * blurred glow, a highlighted segment between two fractions, and dots for the entries in values.
 * Fractions map linearly from start (0) to end (1). Later strokes cover earlier ones, so the
 * drawing order matters.
 */
package rangeslider

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/**
 * Default UI of range slider's track.
 */
@Composable
internal fun VerticalRangeSliderTrackCanvas(
    innerModifier: Modifier,
    trackWidth: Dp,
    radius: Float,
    topFraction: Float,
    bottomFraction: Float,
    outlineWidth: Float,
    lineColor: Color,
    lineWidth: Float,
    secondaryLineColor: Color,
    outlineColor: Color,
    blurRadius: Float,
    lowerSegmentColor: Color,
    values: List<Float>,
    glowWidth: Float,
    pointColorInRange: Color,
    pointColorOutOfRange: Color,
    pointSize: Float
) {
    Canvas(
        modifier = innerModifier.defaultMinSize(
            minHeight = trackWidth * 4,
            minWidth = trackWidth * 2
        )
    ) {
        // The ends are inset by radius so that round caps stay inside. For example, height 200 and
        // radius 10 give y from 10 to 190.
        val start = Offset(center.x, 0f + radius)
        val end = Offset(center.x, size.height - radius)
        // On that example, topFraction 0.25 gives y = 10 + 180 * 0.25 = 55.
        val outerStart =
            Offset(center.x, start.y + (end.y - start.y) * topFraction)
        val outerEnd =
            Offset(center.x, start.y + (end.y - start.y) * bottomFraction)

        // The full lineWidth stroke shows around the narrower secondary line drawn next, forming a
        // border.
        if (outlineWidth > 0){
            drawLine(
                color = lineColor,
                start = start,
                end = end,
                strokeWidth = lineWidth,
                cap = StrokeCap.Round
            )
        }
        // The width is lineWidth minus outlineWidth. With outlineWidth 0 it equals lineWidth.
        drawLine(
            color = secondaryLineColor,
            start = start,
            end = end,
            strokeWidth = lineWidth - outlineWidth,
            cap = StrokeCap.Round
        )


        // The glow is drawn only when outlineColor is specified and blurRadius is a number.
        if (outlineColor != Color.Unspecified && !blurRadius.isNaN()) {
            drawIntoCanvas {
                val path = Path()
                // start.x equals end.x, so this clip rectangle is 2 * radius wide and pads the
                // line by radius at the top and bottom.
                path.addRoundRect(
                    RoundRect(
                        left = start.x - radius,
                        bottom = end.y + radius,
                        right = end.x + radius,
                        top = start.y - radius,
                        cornerRadius = CornerRadius(radius, radius),
                    )
                )
                val path1 = Path()
                // The stroke path extends radius / 3 further right and down than the clip path.
                path1.addRoundRect(
                    RoundRect(
                        left = start.x - radius ,
                        bottom = end.y + radius + radius/3,
                        right = end.x + radius + radius/3,
                        top = start.y - radius,
                        cornerRadius = CornerRadius(radius, radius),
                    )
                )

                val glowPaint = Paint().apply {
                    color = outlineColor
                    alpha = outlineColor.alpha
                    style = PaintingStyle.Stroke
                    strokeWidth = glowWidth
                    // The blur radius is half of glowWidth. It is set on the framework paint
                    // through asFrameworkPaint.
                    asFrameworkPaint().maskFilter =
                        (BlurMaskFilter(glowWidth/2, BlurMaskFilter.Blur.NORMAL))
                }
                // The clip is applied before drawing, so only the glow inside the rounded
                // rectangle stays visible.
                it.clipPath(path)
                it.drawPath(path1,glowPaint)

            }
        }

        // This line is drawn after the glow, so the selected segment stays on top of it.
        drawLine(
            color = lowerSegmentColor,
            start = outerEnd,
            end = outerStart,
            strokeWidth = lineWidth,
            cap = StrokeCap.Round
        )

        // A value is in range when bottomFraction <= value <= topFraction, so values equal to a
        // bound count as in range. Grouping gives one drawPoints call per color.
        values.groupBy { fraction ->
            fraction > topFraction || fraction < bottomFraction
        }.forEach { (outOfRange, fractionList) ->
            drawPoints(
                points = fractionList.map { fraction ->
                    val coordinate = lerp(start, end, fraction)
                    // Only y comes from the interpolation and x stays at center. A strokeWidth of
                    // pointSize * 2 makes pointSize act as the dot radius.
                    Offset(center.x, coordinate.y)
                },
                pointMode = PointMode.Points,
                cap = StrokeCap.Round,
                strokeWidth = pointSize * 2,
                color = if (outOfRange) pointColorOutOfRange else pointColorInRange
            )
        }
    }
}
