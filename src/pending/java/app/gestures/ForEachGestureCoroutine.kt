/*
 * For each gesture, waits for a first press, then waits for it to move past the slop, consuming
 * that move and keeping the distance beyond the slop. Only when such a move arrives is a
 * DragStartEvent, carrying the pressed pointer's id and that distance, posted to the owner.
 */
package app.gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectGestures(owner: GestureOwner) {
    forEachGesture {
        awaitPointerEventScope {
            // Passing false accepts a press even if another handler already consumed it.
            val down = awaitFirstDown(false)
            var dragOffset = Offset.Zero
            var change: PointerInputChange?
            // Retry until a slop-exceeding move has been consumed or the gesture ends.
            do {
                change = awaitDragSlop(down.id, down.type) { dragged, overSlop ->
                    dragged.consume()
                    dragOffset = overSlop
                }
            } while (change != null && !change.isConsumed)
            if (change != null) {
                owner.dragEvents.post(DragStartEvent(down.id, dragOffset))
            }
        }
    }
}
