/*
 * Follows one pointer through a drag, passing each move to onDrag, then reports how it ended:
 * onDragEnd after a release, onCancel otherwise. The drag call returns true only when the gesture
 * ended with all pointers up, and false when it was cancelled.
 */
package app.gestures

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import app.route.state.DateTimePickerCallback

suspend fun AwaitPointerEventScope.dragUntilUp(
    pointerId: PointerId,
    onDragEnd: () -> Unit,
    onCancel: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit
) {
    @Suppress("UNCHECKED_CAST") val drag = drag(pointerId, DateTimePickerCallback(onDrag as (Any, Any) -> Unit, 3))
    if (drag) {
        val event = currentEvent
        val list = event.changes
        var index = 0
        val size = list.size
        while (true) {
            if (index >= size) {
                break
            }

            val element = list[index]
            // Consuming the release changes marks them as handled for any other handler that reads
            // this same event.
            if (element.changedToUp()) {
                element.consume()
            }

            index++
        }

        onDragEnd()
    } else {
        onCancel()
    }
}
