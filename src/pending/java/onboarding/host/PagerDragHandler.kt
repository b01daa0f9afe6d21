/*
 * Builds one gesture pass. It waits for the first press, then follows that pointer's horizontal
 * drag, passing each change to ActionLambda together with the pager state, onDrag and state.
 */
package onboarding.host

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import announcements.ActionLambda

fun pagerDragHandler(pagerState: PagerState, onDrag: () -> Unit, state: State<Any?>): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    horizontalDrag(down.id, ActionLambda(pagerState, down, onDrag, state))
}
