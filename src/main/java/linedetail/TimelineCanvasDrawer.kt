/*
 * Draws a vertical course timeline beside a lazy list whose item keys are the indices into items.
 * Each call first places an anchor for now: it finds the last departure at or before now, then
 * interpolates between that visible item's centre and its successor's. The result goes into the
 * shared anchorOffset and highlighted refs, which later steps of the same call read back. It then
 * draws the base line and the edge rings. Unless the list is scrolling, it also draws the
 * departure dots, the end markers, the travelled segment, the you-are-here dot and the pulse.
 */
package linedetail

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.penalty.toZonedTime as toZoned
import departure.CourseStop
import kotlin.jvm.internal.Ref

// Draws the course timeline: connecting line, departure dots and the realtime progress
class TimelineCanvasDrawer(
    private val items: List<CourseStop>,
    private val now: java.time.LocalDateTime,
    private val rectColor: Color,
    private val lineColor: Color,
    private val activeColor: Color,
    private val dimColor: Color,
    private val anchorOffset: Ref.ObjectRef<Float?>,
    private val gap: Float,
    private val highlighted: Ref.BooleanRef,
    private val visibleItems: State<List<LazyListItemInfo>>,
    private val startIndex: MutableIntState,
    private val endIndex: MutableIntState,
    private val isScrolling: MutableState<Boolean>,
    private val pulseAlpha: State<Float>,
    private val pulseSize: State<Float>,
) : (DrawScope) -> Unit {
    /**
     * Computing the anchor must come before the drawing, because the progress segment and the
     * pulse read the refs it fills.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Find the index where:
            // - Left item.time <= now
            // - Right item.time > now (or is the last item)
            fun Ref.ObjectRef<Float?>.getFloat(): Pair<Float?, Boolean> {
                // Returns the anchor y in canvas pixels and whether the next departure is
                // realtime, or (null, false) when it cannot be placed.
                val currentList = visibleItems.value




                // 1. Determine the index of the departure at or before now whose successor is after now
                val index = items.withIndex().indexOfFirst { (position, left) ->
                    val nowAfterOrEqualLeft = now.isAfter(left.realtimeDeparture) || now.isEqual(left.realtimeDeparture)
                    // For the last stop, the test reduces to now being at or after its departure.
                    // Example: departures 10:00, 10:05 and 10:10 with now at 10:07 give index 1.
                    val right = items.getOrNull(position + 1) ?: return@indexOfFirst nowAfterOrEqualLeft // Left is the last element

                    (now.isAfter(left.realtimeDeparture) || now.isEqual(left.realtimeDeparture)) && now.isBefore(
                        right.realtimeDeparture
                    ) // Left is not the last element
                }

                // This happens when now is before the first departure.
                if (index == -1) {
                    return Pair(null, false)
                }
                // 2. Define left and right
                val leftItem = currentList.find { it.key == index } ?: return Pair(null, false)
                // Null when the successor is off screen or the left stop is the last one; the
                // anchor then stays on the left item's centre.
                val rightItem = currentList.find { it.key == index + 1 }

                val leftItemHitbox = leftItem.size / 2
                // The sum of the two half heights is the centre-to-centre distance when the items
                // touch. Example: left at offset 100 with size 40 (centre 120) and right size 60
                // give 50. With left at 10:00, right at 10:10 and now at 10:04, the fraction is
                // 0.4, so the anchor is 120 + 20 = 140.
                val rightItemHitbox = rightItem?.let { it.size / 2 + leftItemHitbox }

                // 3. Get the left and right item departures
                val leftDeparture = items.getOrNull(index)?.realtimeDeparture
                val rightDeparture = items.getOrNull(index + 1)
                val rightDepartureTime = rightDeparture?.realtimeDeparture

                // Without a successor there is no realtime highlight.
                val rightIsRealtime = rightDeparture?.isRealtime ?: false

                // 4. Calculate time differences
                val leftTime = leftDeparture?.let { it.toZoned().toInstant().toEpochMilli() }
                // This is the span in milliseconds from the left departure to the right one, not
                // an absolute time.
                val rightTime = (rightDepartureTime?.let { r -> leftTime?.let { l -> r.toZoned().toInstant().toEpochMilli() - l } })
                // Milliseconds since the left departure; the division below turns this into the
                // fraction of the span already covered.
                val elapsed = leftTime?.let { now.toZoned().toInstant().toEpochMilli() - it }

                // 5. Calculate the elapsed fraction between left and right
                val fraction = (elapsed?.let { n -> rightTime?.let { r -> n.toFloat() / r } })

                // 6. Add to offset

                return Pair(leftItem.size / 2f + leftItem.offset + (fraction?.let { f ->
                    rightItemHitbox?.let { it * f }
                } ?: 0f), rightIsRealtime)
            }

            // The ref is overwritten on every draw, so a null result clears the anchor from the
            // previous frame.
            val result = anchorOffset.getFloat()
            anchorOffset.element = result.first
            highlighted.element = result.second


            val canvasHeight = size.height

            // Off-screen ends are extrapolated by findItemCenter, so these centres can lie outside
            // the canvas.
            val firstItemCenter = findItemCenter(0, visibleItems.value)
            val lastItemCenter = findItemCenter(items.lastIndex, visibleItems.value)

            // startIndex and endIndex are indices into items, maintained by the caller.
            val firstVisibleItemCenter = findItemCenter(startIndex.intValue, visibleItems.value)
            val lastVisibleItemCenter = findItemCenter(endIndex.intValue, visibleItems.value)

            // Clamp line within canvas
            val topY = firstItemCenter.coerceIn(0f, canvasHeight)
            // Clamping keeps the base rect inside the canvas even when the course extends beyond
            // it.
            val bottomY = lastItemCenter.coerceIn(0f, canvasHeight)

            // === Draw vertical connecting line ===
            drawRect(
                color = rectColor,
                topLeft = Offset(center.x - 1.dp.toPx(), topY),
                size = Size(2.dp.toPx(), bottomY - topY)
            )

            // Ring at item 0's centre: drawn when startIndex is past 0 and that centre is on the
            // canvas, and always while scrolling.
            if ((startIndex.intValue > 0 && firstItemCenter in 0f..canvasHeight) || isScrolling.value) drawCurrentMarker(
                scope = this,
                borderColor = rectColor,
                innerColor = lineColor,
                centerY = firstItemCenter
            )
            // Ring at the last item's centre whenever endIndex is before the last index; the
            // centre is not clamped here.
            if (endIndex.intValue < items.lastIndex) drawCurrentMarker(
                scope = this,
                borderColor = rectColor,
                innerColor = lineColor,
                centerY = lastItemCenter
            )

            // While scrolling, only the base line and the rings are drawn.
            if (!isScrolling.value) {

                // === Draw departure dots
                visibleItems.value.forEach { item ->
                    val index = item.key as? Int ?: return@forEach
                    // Keys that are not valid indices into items are skipped.
                    if (index !in items.indices) return@forEach

                    val departureTime = items.getOrNull(index)?.realtimeDeparture
                    val isCancelled = items[index].isCancelled
                    // Cancelled stops and stops without a time get no dot.
                    if (departureTime == null || isCancelled) return@forEach

                    // isBefore is strict, so a departure exactly at now still uses rectColor.
                    val color = if (departureTime.isBefore(now)) activeColor else rectColor
                    drawCircle(
                        color = color, radius = 3.dp.toPx(), center = center.copy(
                            y = item.offset + item.size / 2f
                        )
                    )
                }


                // The end markers are drawn only when the startIndex or endIndex centre lies on
                // the canvas.
                val isFirstVisibleItem = firstVisibleItemCenter in 0f..canvasHeight
                val isLastVisibleItem = lastVisibleItemCenter in 0f..canvasHeight

                // === Highlight first and last departure dots ===
                if (isFirstVisibleItem) {
                    // Strictly after now means passed; an equal time counts as not yet passed.
                    val firstDepartureColor =
                        if (now.isAfter(items[startIndex.intValue].realtimeDeparture)) activeColor else dimColor
                    // Nothing is drawn if the startIndex item is not among the visible items.
                    visibleItems.value.find { it.key == startIndex.intValue }?.let { firstItem ->
                        drawItemMarker(
                            scope = this, item = firstItem, color = firstDepartureColor
                        )
                    }
                }
                if (isLastVisibleItem) {
                    val lastDepartureColor =
                        if (now.isAfter(items[endIndex.intValue].realtimeDeparture)) activeColor else dimColor
                    visibleItems.value.find { it.key == endIndex.intValue }?.let { lastItem ->
                        drawItemMarker(
                            scope = this, item = lastItem, color = lastDepartureColor
                        )
                    }
                }


                // This uses the list position index of the last visible item rather than its key.
                // It serves as the fallback below when no anchor could be placed.
                val lastVisibleItemGloballyPastNow =
                    visibleItems.value.takeIf { it.isNotEmpty() }?.let { l ->
                        items.getOrNull(l.last().index)
                    }?.realtimeDeparture?.isBefore(now) == true
                // === Draw realtime progress line ===
                val anchorY = anchorOffset.element
                if (anchorY != null) {
                    val lastVisibleItemCenterY = (lastVisibleItemCenter).coerceIn(0f, canvasHeight)
                    val firstVisibleItemCenterY = firstVisibleItemCenter.coerceIn(0f, canvasHeight)
                    // The travelled segment stops gap pixels above the anchor, capped at the last
                    // visible centre. Example: anchor 300, gap 10 and last visible centre 250 give
                    // 290 > 250, so it ends at 250.
                    val clampedY = lastVisibleItemCenterY.takeIf { anchorY - gap > lastVisibleItemCenter }
                        ?: (anchorY - gap)

                    // drawProgressSegment clamps a negative height to 0, so an end above the start
                    // draws nothing.
                    drawProgressSegment(
                        color = activeColor, fromY = firstVisibleItemCenterY, toY = clampedY
                    )
                    // isBeforeEnd already includes isAfterStart, so the dot needs now strictly
                    // between the startIndex and endIndex departures.
                    val isAfterStart = (now.isAfter(items[startIndex.intValue].realtimeDeparture))
                    val isBeforeEnd = isAfterStart && (now.isBefore(items[endIndex.intValue].realtimeDeparture))

                    // === you are here marker ===
                    if (isAfterStart && isBeforeEnd) {
                        drawCircle(
                            color = activeColor,
                            radius = 6.dp.toPx(),
                            center = center.copy(y = clampedY)
                        )
                    }
                    // The pulse sits at the raw anchor without the gap and grows and fades with
                    // the animated states. It only appears when the next departure is realtime.
                    if (highlighted.element && isAfterStart && isBeforeEnd) {
                        val previousDeparture = activeColor
                        drawCircle(color = previousDeparture.copy(alpha = pulseAlpha.value), radius = pulseSize.value.dp.toPx(), center = center.copy(y = anchorOffset.element ?: 0f))
                    }
                } else if (lastVisibleItemGloballyPastNow) {
                    // With no anchor but the visible stops already past, the whole visible span up
                    // to the last item's centre is filled.
                    val firstVisibleItemCenterY = firstVisibleItemCenter.coerceIn(0f, canvasHeight)
                    drawProgressSegment(
                        color = activeColor, fromY = firstVisibleItemCenterY, toY = lastItemCenter
                    )
                }
            }
        }
    }

    /**
     * The y of the centre of the item [index] (the list's items are keyed by their index). An item
     * out of view is placed by the visible ones' mean height: above the canvas when it comes before
     * them, below it when after; with nothing visible it is 0.
     */
    private fun findItemCenter(index: Int, visibleItems: List<LazyListItemInfo>): Float {
        visibleItems.find { it.key == index }?.let { return it.offset + it.size / 2f }
        val first = visibleItems.firstOrNull() ?: return 0f
        val last = visibleItems.last()
        // Example: visible indices 3 to 5, the first at offset 0 with size 100 and a mean height
        // of 100. Index 1 then lands at 50 − 2 × 100 = −150.
        val meanSize = visibleItems.sumOf { it.size } / visibleItems.size.toFloat()
        return if (index < first.index) {
            first.offset + first.size / 2f - (first.index - index) * meanSize
        } else {
            last.offset + last.size / 2f + (index - last.index) * meanSize
        }
    }

    /** The marker at an edge of the canvas where the course goes on out of view: a ring on the line. */
    private fun drawCurrentMarker(scope: DrawScope, borderColor: Color, innerColor: Color, centerY: Float) = with(scope) {
        // The inner circle is drawn second so it sits on top, leaving a 2 dp border ring.
        drawCircle(color = borderColor, radius = 5.dp.toPx(), center = center.copy(y = centerY))
        drawCircle(color = innerColor, radius = 3.dp.toPx(), center = center.copy(y = centerY))
    }

    /** The larger dot of the first or last visible departure. */
    private fun drawItemMarker(scope: DrawScope, item: LazyListItemInfo, color: Color) = with(scope) {
        // At 5 dp it covers the 3 dp regular dot drawn earlier at the same centre.
        drawCircle(color = color, radius = 5.dp.toPx(), center = center.copy(y = item.offset + item.size / 2f))
    }

    /** The travelled part of the line, as wide as the line itself, from [fromY] down to [toY]. */
    private fun DrawScope.drawProgressSegment(color: Color, fromY: Float, toY: Float) {
        // A 2 dp wide rect centred on center.x, matching the base line.
        drawRect(
            color = color,
            topLeft = Offset(center.x - 1.dp.toPx(), fromY),
            size = Size(2.dp.toPx(), (toY - fromY).coerceAtLeast(0f))
        )
    }
}
