/*
 * Draws a lazy list's scrollbar thumb as a rounded bar along one edge of the draw area. It
 * estimates the full content length as the average visible item size times the total item count.
 * It then scales the padded viewport and the first item's scroll position against that estimate to
 * get the thumb's length and start in the draw area's pixels.
 */
package app.modifier

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ScrollbarDrawLambda(
    private val listState: LazyListState,
    private val orientation: Orientation,
    private val color: Color,
    private val thickness: Dp
) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * Arguments arrive untyped and are cast, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(drawScope: Any?, layoutRtl: Any?, reversed: Any?, alphaProvider: Any?): Any {
        drawScope as DrawScope
        val isLayoutRtl = layoutRtl as Boolean
        val isReversed = reversed as Boolean
        val alpha = alphaProvider as () -> Float

        val layoutInfo = listState.layoutInfo
        val viewportSize = when (orientation) {
            Orientation.Horizontal -> layoutInfo.viewportSize.width
            Orientation.Vertical -> layoutInfo.viewportSize.height
        }
        // Space for items along the scroll axis: the viewport minus both content paddings.
        val start = viewportSize - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding

        var sum = 0
        layoutInfo.visibleItemsInfo.forEach { item -> sum += item.size }

        // The thumb is painted only when some items are off-screen or the visible ones overflow
        // the padded viewport; otherwise nothing is drawn.
        if (layoutInfo.visibleItemsInfo.size < layoutInfo.totalItemsCount || sum > start) {
            val average =
                if (layoutInfo.visibleItemsInfo.isEmpty()) 0f
                else sum.toFloat() / layoutInfo.visibleItemsInfo.size

            // Estimated total content length: the average visible item size times the total item
            // count.
            val dragOffset =
                average * layoutInfo.totalItemsCount

            val size = when (orientation) {
                Orientation.Horizontal -> drawScope.size.width
                Orientation.Vertical -> drawScope.size.height
            }

            // Example: viewport 1000 with no padding, 10 visible items of 100 out of 50, and draw
            // height 1000 give dragOffset 5000 and length 200.
            val length = start / dragOffset * size
            var offset = 0f

            layoutInfo.visibleItemsInfo.firstOrNull()?.let {
                // The first item's offset is negative once it is partly scrolled past, so
                // subtracting it adds that part. Example: index 20 and offset -40 give (2000 + 40)
                // / 5000 * 1000 = 408.
                offset = (average * it.index - it.offset) / dragOffset * size
            }

            val thicknessInPx = with(drawScope) { thickness.toPx() }
            // Horizontal: layoutRtl mirrors the thumb from the right and reversed moves it to the
            // bottom edge. Vertical: reversed moves it to the right edge and layoutRtl mirrors it
            // from the bottom.
            val topLeft = when (orientation) {
                Orientation.Horizontal -> Offset(
                    if (isLayoutRtl) size - offset - length else offset,
                    if (isReversed) drawScope.size.height - thicknessInPx else 0f
                )
                Orientation.Vertical -> Offset(
                    if (isReversed) drawScope.size.width - thicknessInPx else 0f,
                    if (isLayoutRtl) drawScope.size.height - offset - length else offset
                )
            }
            val size1 = when (orientation) {
                Orientation.Horizontal -> Size(length, thicknessInPx)
                Orientation.Vertical -> Size(thicknessInPx, length)
            }

            // A corner radius of half the thickness gives fully rounded ends. alpha is read here,
            // so each redraw uses the current fade value.
            drawScope.drawRoundRect(color, topLeft, size1, alpha = alpha(), cornerRadius = CornerRadius(thicknessInPx / 2, thicknessInPx / 2))
        }

        // Returns Unit to satisfy the Any return type of the function interface.
        return Unit
    }
}
