/*
 * Pointer-input block that runs tapDragGestureHandler once per gesture, so onDrag can fire again
 * on each new press followed by a horizontal drag.
 */
package onboarding.host

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureLoop(private val onDrag: () -> Unit, private val state: State<Any?>) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture(tapDragGestureHandler(onDrag, state))
    }
}
