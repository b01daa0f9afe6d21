package app.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.dp

// Scales the touch slop down for mouse input.
val MouseToTouchSlopRatio = 0.125.dp / 18.dp

/**
 * Waits until the pointer moved past the touch slop and passes the movement beyond the slop
 * to [onDrag]. Returns the change once [onDrag] consumed it, or null when the pointer was
 * lifted or its change was consumed elsewhere.
 */
suspend fun AwaitPointerEventScope.awaitDragSlop(
    pointerId: PointerId,
    pointerType: PointerType,
    onDrag: (PointerInputChange, Offset) -> Unit
): PointerInputChange? {
    // The first event must still hold the tracked pointer pressed; otherwise there is nothing to
    // follow.
    val down = currentEvent.changes.firstOrNull { it.id == pointerId }
    if (down == null || !down.pressed) {
        return null
    }

    var offset = Offset.Zero
    // Mouse slop is scaled by the ratio, e.g. an 18 px touch slop becomes 0.125 px.
    val touchSlop = if (pointerType == PointerType.Mouse) {
        viewConfiguration.touchSlop * MouseToTouchSlopRatio
    } else {
        viewConfiguration.touchSlop
    }

    var trackedId = pointerId
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == trackedId } ?: return null
        if (change.isConsumed) {
            return null
        }

        // Lifting the tracked finger hands tracking to any still-pressed pointer, keeping the
        // gesture alive.
        if (change.changedToUpIgnoreConsumed()) {
            // Continue with another pointer that is still pressed.
            val pressed = event.changes.firstOrNull { it.pressed } ?: return null
            trackedId = pressed.id
        } else {
            offset += change.positionChange()
            val distance = offset.getDistance()
            var consumed = false
            if (distance >= touchSlop) {
                // Passes only the overshoot along the drag direction: offset (30,40), distance 50,
                // slop 20 gives (18,24).
                onDrag(change, offset - (offset / distance) * touchSlop)
                if (change.isConsumed) {
                    consumed = true
                } else {
                    // Rejected drags reset the accumulation so the next attempt measures slop from
                    // here.
                    offset = Offset.Zero
                }
            }
            if (consumed) {
                return change
            }

            // Lets other handlers see the event in the final pass; if they consumed it, this
            // detector yields.
            awaitPointerEvent(PointerEventPass.Final)
            if (change.isConsumed) {
                return null
            }
        }
    }
}
