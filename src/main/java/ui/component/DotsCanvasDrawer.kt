package ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws SubscriptionIndicator's row: [dotCount] dots [dotSize] apart, centred in a row of
 * [rowHeight]; the dot at the animated [activeIndex] is drawn with the active colour and radius.
 */
class DotsCanvasDrawer(
    private val dotCount: Int,
    private val dotSize: Dp,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val activeRadius: Dp,
    private val inactiveRadius: Dp,
    private val rowHeight: Dp,
    private val activeIndex: State<Int>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        val centerY = rowHeight.toPx() / 2f
        for (index in 0 until dotCount) {
            val active = index == activeIndex.value
            drawCircle(
                color = if (active) activeColor else inactiveColor,
                radius = (if (active) activeRadius else inactiveRadius).toPx(),
                center = Offset(dotSize.toPx() * (index + 1), centerY),
            )
        }
    }
}
