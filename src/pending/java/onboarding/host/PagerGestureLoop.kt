/*
 * Pointer-input block that restarts pagerDragHandler for every gesture through awaitEachGesture,
 * so each new press begins a fresh press-then-drag pass with the same pager state and callbacks.
 */
package onboarding.host

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

class PagerGestureLoop(private val pagerState: PagerState, private val onDrag: () -> Unit, private val state: State<Any?>) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture(pagerDragHandler(pagerState, onDrag, state))
    }
}
