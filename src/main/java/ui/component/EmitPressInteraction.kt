package ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a press interaction event to the given source.
 *
 * @param source The [MutableInteractionSource] to emit to.
 * @param press The [PressInteraction.Press] event to emit.
 */
internal class EmitPressInteraction(
    private val source: MutableInteractionSource,
    private val press: PressInteraction.Press
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the press has been emitted; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Collectors of the source see this press as the current interaction, for example to draw
        // a pressed indication.
        source.emit(press)
    }
}
