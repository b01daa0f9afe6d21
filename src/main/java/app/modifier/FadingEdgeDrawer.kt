/*
 * Draws the content, then fades its leading and trailing edges by painting gradient rectangles
 * with BlendMode.DstIn, which leaves each already drawn pixel only as opaque as the gradient is at
 * that point. The object serves as a drawWithContent lambda. On every draw it reads the scroll
 * position from scrollState and the content's far edge from contentOffset, a float state supplied
 * by the caller. An edge is faded only while there is still something to scroll in that direction.
 */
package app.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class FadingEdgeDrawer(
    private val scrollState: ScrollState,
    private val edgeSize: Float,
    private val vertical: Boolean,
    private val contentOffset: MutableFloatState,
) : (ContentDrawScope) -> Unit {
    override operator fun invoke(contentDrawScope: ContentDrawScope) {
        val scroll = scrollState.value.toFloat()
        // Both flags are true when maxValue is 0, so content that cannot scroll gets no fade at
        // all.
        val isAtStart = scrollState.value == 0
        val isAtEnd = scrollState.value == scrollState.maxValue
        // edgeSize is taken as dp and converted with the scope's density; for example, 16 at
        // density 2 gives 32 px.
        val edgeSizeInPx = with(contentDrawScope) { edgeSize.dp.toPx() }

        val transparent = Color.Transparent
        val black = Color.Black

        val activeColors = listOf(transparent, black)

        val size = contentDrawScope.size

        // Draw the content first; the edge rects below fade it out with DstIn.
        contentDrawScope.drawContent()

        if (!isAtStart) {
            // With scroll = 120 and 32 px edges, the gradient runs from transparent at 120 to
            // black at 152, so content between those offsets goes from hidden to fully shown.
            val gradientEnd = scroll + edgeSizeInPx
            val topLeft = if (vertical) Offset(0.0f, scroll) else Offset(scroll, 0.0f)
            val edgeRectSize = Size(
                if (vertical) size.width else edgeSizeInPx,
                if (vertical) edgeSizeInPx else size.height,
            )
            contentDrawScope.drawRect(
                brush = if (vertical) {
                    Brush.verticalGradient(activeColors, scroll, gradientEnd)
                } else {
                    Brush.horizontalGradient(activeColors, scroll, gradientEnd)
                },
                topLeft = topLeft,
                size = edgeRectSize,
                blendMode = BlendMode.DstIn,
            )
        }
        if (!isAtEnd) { // Skip some work if we're at the end of the scroll.
            // With contentOffset 800 and scroll 120 this is 920; the fade then spans 888 to 920
            // and runs from black to transparent.
            val bottomEdgeOffset = contentOffset.floatValue + scroll
            val gradientStart = bottomEdgeOffset - edgeSizeInPx
            val topLeft = if (vertical) Offset(0.0f, gradientStart) else Offset(gradientStart, 0.0f)
            val edgeRectSize = Size(
                if (vertical) size.width else edgeSizeInPx,
                if (!vertical) size.height else edgeSizeInPx,
            )
            // Invert black/transparent than the one at the top.
            val reversedColors = activeColors.reversed()

            contentDrawScope.drawRect(
                brush = if (vertical) {
                    Brush.verticalGradient(reversedColors, gradientStart, bottomEdgeOffset)
                } else {
                    Brush.horizontalGradient(reversedColors, gradientStart, bottomEdgeOffset)
                },
                topLeft = topLeft,
                size = edgeRectSize,
                blendMode = BlendMode.DstIn,
            )
        }
    }
}
