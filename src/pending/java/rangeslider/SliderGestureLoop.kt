/*
 * Keeps a pointer input block handling gestures one after another, running a new SliderDragHandler
 * for each gesture with the same states and coroutineScope.
 */
package rangeslider

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.slider.SliderDragState
import kotlinx.coroutines.CoroutineScope

class SliderGestureLoop(
    private val scope: PointerInputScope,
    private val sliderState: SliderDragState,
    private val startValue: State<Float>,
    private val onValueChange: State<(Float) -> Unit>,
    private val onDraggingChanged: State<(Boolean) -> Unit>,
    private val rangeEnd: State<Float>,
    private val thumbRange: State<(Boolean, Float) -> Unit>,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.awaitEachGesture {
            // run supplies the handler as dispatch receiver, while awaitEachGesture's
            // AwaitPointerEventScope is the extension receiver that its member extension invoke
            // needs. rangeEnd becomes lowerBound and thumbRange becomes upperBound.
            SliderDragHandler(
                sliderState = sliderState,
                rangeStart = startValue,
                onValueChange = onValueChange,
                coroutineScope = coroutineScope,
                onDraggingChanged = onDraggingChanged,
                lowerBound = rangeEnd,
                upperBound = thumbRange
            ).run { invoke() }
        }
    }
}
