/*
 * Suspending helper that emits a press interaction into a mutable interaction source, so it must
 * run inside a coroutine.
 */
package ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

suspend fun EmitPressInteraction2(
    source: MutableInteractionSource,
    interaction: PressInteraction
) {
    source.emit(interaction)
}
