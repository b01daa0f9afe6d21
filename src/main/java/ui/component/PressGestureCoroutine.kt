/*
 * Turns one pointer down/up sequence into press interactions for a MutableInteractionSource. It
 * suspends until the first down and builds a Press at that position. It then waits for the pointer
 * to lift or be cancelled, and builds a Release or a Cancel for that same Press. Each interaction
 * is passed, together with the source, to a coroutine launched on the given scope, so the gesture
 * loop never waits on it.
 */
package ui.component

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.PressGestureCoroutine(
    coroutineScope: CoroutineScope,
    interactionSource: MutableInteractionSource,
) {
    // With requireUnconsumed = false, a down event that another handler has already consumed still
    // starts a press.
    val awaitFirstDown: PointerInputChange =
        awaitFirstDown(requireUnconsumed = false)
    val press = PressInteraction.Press(awaitFirstDown.position)
    // The Press is launched rather than awaited, so waiting for the up event begins at once.
    coroutineScope.launch(block = EmitPressInteraction(interactionSource, press))
    val awaitUpOrCancellation1: PointerInputChange? = waitForUpOrCancellation()
    // A lost pointer cancels the press, a lifted one releases it
    val interaction: PressInteraction =
        if (awaitUpOrCancellation1 == null) PressInteraction.Cancel(press) else PressInteraction.Release(press)
    // Release and Cancel both wrap the original Press object, which lets the source match the end
    // of a press to its start.
    coroutineScope.launch { EmitPressInteraction2(interactionSource, interaction) }
}
