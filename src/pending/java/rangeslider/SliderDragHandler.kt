/*
 * Handles one vertical pointer gesture on a two-thumb slider. The first down picks the thumb whose
 * sliderState offset is nearer the pointer. After touch slop, the gap between the pointer and that
 * thumb goes to sliderState.onDrag, and each later vertical move delta goes to upperBound until
 * the drag ends. A DragInteraction Start, then Stop or Cancel, is emitted for the chosen thumb,
 * and onDraggingChanged gets that thumb choice once at the end.
 */
package rangeslider

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import app.ui.slider.SliderDragState
import rangeslider.InteractionEmitSuspend as emitDragInteraction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlin.math.abs

class SliderDragHandler(
    private val sliderState: SliderDragState,
    private val rangeStart: State<Float>,
    private val onValueChange: State<(Float) -> Unit>,
    private val coroutineScope: CoroutineScope,
    private val onDraggingChanged: State<(Boolean) -> Unit>,
    private val lowerBound: State<Float>,
    private val upperBound: State<(Boolean, Float) -> Unit>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val pointerId = awaitFirstDown(requireUnconsumed = false)
        val dragChange = DragInteraction.Start()
        var drag = pointerId.position.y
        val fromStart = abs(sliderState.startOffset.value - drag).compareTo(abs(sliderState.endOffset.value - drag))
        // When the two distances are exactly equal, start is chosen if rangeStart.value lies below
        // the pointer's y.
        var fromStart2 =
            if (fromStart != 0) fromStart < 0 else rangeStart.value > drag
        val pair = awaitTouchSlop(
            pointerId.id
        )
        // Without a pair from awaitTouchSlop, the down y goes to onValueChange and the gesture
        // ends before any drag interaction is emitted.
        if (pair == null) {
            onValueChange.value(drag)
            return
        }
        val first = pair.first
        val y = pair.second

        val sliderStartTouchSlop = if (pointerId.type == PointerType.Mouse) viewConfiguration.touchSlop * trackStrokeWidth else viewConfiguration.touchSlop
        // Both thumbs sit under the pointer: the drag direction decides which one moves
        if (abs(lowerBound.value - drag) < sliderStartTouchSlop && abs(rangeStart.value - drag) < sliderStartTouchSlop) {
            // A negative y, which is an upward move, selects start, and drag then includes the
            // slop movement.
            fromStart2 = y < 0.0f
            drag += first.positionChange().y
        }

        val newOffset =
            if (fromStart2) sliderState.startOffset.value else sliderState.endOffset.value
        // onDrag gets pointer minus thumb offset; for example, pointer 120 and endOffset 100 give
        // 20.
        sliderState.onDrag.value.invoke(fromStart2, drag - newOffset)
        // Emits are launched so pointer handling goes on without waiting for them.
        coroutineScope.launch { emitDragInteraction(sliderState, fromStart2, dragChange) }

        val interactionSource2 = try {
            // verticalDrag returning true yields Stop and false yields Cancel; a
            // CancellationException is logged and also mapped to Cancel.
            if (verticalDrag(
                    pointerId.id
                ) {
                    upperBound.value(fromStart2, it.positionChange().y)
                }
            ) {
                DragInteraction.Stop(dragChange)
            } else {
                DragInteraction.Cancel(dragChange)
            }
        } catch (e2: CancellationException) {
            logcat("VerticalRangeSlider", LogPriority.DEBUG) { e2.asLog() }
            DragInteraction.Cancel(dragChange)
        }

        onDraggingChanged.value.invoke(fromStart2)
        coroutineScope.launch { emitDragInteraction(sliderState, fromStart2, interactionSource2) }
    }
}
