/*
 * Fills the whole draw area with the background colour, then paints a circle over it whose size
 * and position scale with the area.
 */
package ui.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class RectAndCircleDrawer(
    private val backgroundColor: Color,
    private val circleColor: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawRect(backgroundColor)

            // For a 100 × 40 area the radius is 54 and the centre is (88, 65), so the centre lies
            // below the bottom edge and only the circle's upper arc falls inside the area.
            drawCircle(
                color = circleColor,
                radius = size.width * 0.54f,
                center = Offset(
                    x = size.width * 0.88f,
                    y = size.height + size.width * 0.25f
                )
            )
        }
    }
}
