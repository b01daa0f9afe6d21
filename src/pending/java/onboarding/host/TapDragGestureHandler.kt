package onboarding.host

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.startup.MultiCaseLambda

/**
 * Waits for a press followed by a horizontal move past touch slop; when that happens,
 * consumes both changes and calls [onDrag].
 */
fun tapDragGestureHandler(onDrag: () -> Unit, state: State<Any?>): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    val drag = awaitHorizontalTouchSlopOrCancellation(down.id, MultiCaseLambda(state, 2))
    if (drag != null) {
        // Consuming both the drag and the down stops parent and sibling handlers from also acting
        // on this gesture.
        drag.consume()
        down.consume()
        // Called at most once per gesture, and only after the slop is crossed; cancellation skips
        // it.
        onDrag()
    }
}
