/*
 * Drawing callback for a content-draw modifier that renders the content, then erases a circular
 * hole from it and optionally refills the hole with a solid color.
 */
package ui.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the content, clears a circle out of it and, if [showInnerCircle] is true,
 * fills that circle with [innerCircleColor].
 */
internal class ClearCircleDrawer(
    val radius: Float,
    val circleCenter: Offset,
    val showInnerCircle: Boolean,
    val innerCircleColor: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()

            // Runs after drawContent because BlendMode.Clear erases what is already drawn; radius
            // is halved before the dp-to-px conversion, so radius 24 gives a 12dp circle.
            drawCircle(
                color = Color.Transparent,
                radius = (radius / 2).dp.toPx(),
                center = circleCenter,
                blendMode = BlendMode.Clear,
            )

            // Drawn after the clear so the fill occupies exactly the erased circle.
            if (showInnerCircle) {
                drawCircle(
                    color = innerCircleColor,
                    radius = (radius / 2).dp.toPx(),
                    center = circleCenter,
                )
            }
        }
    }
}
