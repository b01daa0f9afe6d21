/*
 * Starts PressGestureCoroutine inside a pointer event scope, handing it the outer coroutine scope
 * and the interaction source.
 */
package ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PressInteractionCoroutine2(
    pointerInputScope: PointerInputScope,
    interactionSource: MutableInteractionSource,
) {
    // Inside this block `this` is the pointer event scope, so the outer CoroutineScope receiver
    // has to be reached through its label.
    pointerInputScope.awaitPointerEventScope {
        PressGestureCoroutine(coroutineScope = this@PressInteractionCoroutine2, interactionSource)

    }
}
