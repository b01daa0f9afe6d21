package ui.component

import android.view.animation.Interpolator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.util.mapRange

/**
 * WaveCanvasDrawer draws the background rectangle and animates the bubble shape over it.
 * @param interpolator eases [progress] before it is mapped onto the two animation halves.
 * @param progress the raw animation progress.
 * @param color the bubble color in the first half and the background color in the second half.
 * @param secondaryColor the background color in the first half and the bubble color in the second half.
 */
internal class WaveCanvasDrawer(
    private val interpolator: Interpolator,
    private val progress: Float,
    private val color: Color,
    private val secondaryColor: Color,
) : (DrawScope) -> Unit {
    /**
     * progress is used twice: eased into frame for size and colour, and raw for the bubble's
     * drift, so the two can move at different rates.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val width = size.width
            val height = size.height

            val frame = interpolator.getInterpolation(progress)

            // Twenty heights, so a full scale factor gives a bubble far larger than the drawing
            // area.
            val maxRadius = height * 20f

            // The background switches color at the middle of the animation
            val animatedColor = if (frame > 0.5f) color else secondaryColor

            // Fills the whole area first so the bubble is drawn over it.
            drawRect(color = animatedColor)
            val textExpanded = width * 0.4f
            // About a tenth of the width; with width 400 the bubble drifts up to 40 px over a
            // half.
            val circleAnimationStep = width * 0.099999994f
            val circleSize = 0.1f * height

            // In the first half the bubble starts off the right edge and moves left; the second
            // half mirrors this from the left edge with the colours swapped.
            if (frame <= 0.5f) {
                val scalingFactor = mapRange(frame, firstHalfRange, fullRange)
                val circleProgress = mapRange(progress, firstHalfRange, fullRange)
                val calculatedRadius = maxRadius * scalingFactor

                drawCircle(
                    color = color,
                    radius = calculatedRadius,
                    center =
                        Offset(
                            x = width + calculatedRadius - textExpanded - circleAnimationStep * circleProgress,
                            y = height - (height / 2) * scalingFactor - (1 - circleProgress) * circleSize,
                        ),
                )
            } else {
                val scalingFactor = mapRange(frame, secondHalfRange, reverseRange)
                val circleProgress = mapRange(progress, secondHalfRange, reverseRange)
                val calculatedRadius = maxRadius * scalingFactor

                drawCircle(
                    color = secondaryColor,
                    radius = calculatedRadius,
                    center =
                        Offset(
                            x = -calculatedRadius + textExpanded + circleAnimationStep * circleProgress,
                            y = height - (height / 2) * scalingFactor - (1 - circleProgress) * circleSize,
                        ),
                )
            }
        }
    }
}
