/*
 * Sets up the range slider's pointer input: inside a coroutineScope it builds one SliderDragState
 * from both interaction sources, both values and onDraggingChanged. It then runs the gesture loop,
 * passing that scope along for the launched interaction emits.
 */
package rangeslider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.slider.SliderDragState
import kotlinx.coroutines.coroutineScope

class SliderPointerInputCollector(
    private val startInteractionSource: MutableInteractionSource,
    private val endInteractionSource: MutableInteractionSource,
    private val startValue: State<Float>,
    private val endValue: State<Float>,
    private val onDraggingChanged: State<(Boolean, Float) -> Unit>,
    private val rangeEnd: State<(Float) -> Unit>,
    private val thumbRange: State<(Boolean) -> Unit>,
) {
    suspend fun PointerInputScope.invoke() {
        coroutineScope {
            val sliderState = SliderDragState(
                startInteractionSource,
                endInteractionSource,
                startValue,
                endValue,
                onDraggingChanged
            )
            // Parameters are rewired: rangeEnd receives the down y when there is no slop,
            // thumbRange is called at the end of a drag, and onDraggingChanged both feeds
            // SliderDragState and receives each vertical move.
            SliderGestureLoop(
                scope = this@invoke,
                sliderState = sliderState,
                startValue = startValue,
                onValueChange = rangeEnd,
                onDraggingChanged = thumbRange,
                rangeEnd = endValue,
                thumbRange = onDraggingChanged
            ).invoke(this)
        }
    }
}
