package rangeslider

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.slider.SliderDragState as RangeInteractionSources

/** Suspend emit to mutable interaction source. */
@Suppress("INVISIBLE_MEMBER")
suspend fun InteractionEmitSuspend(
    interactionSource: RangeInteractionSources,
    isStart: Boolean,
    interaction: Interaction
) {
    ((if (isStart) interactionSource.startSource else interactionSource.endSource) as MutableInteractionSource)
        .emit(interaction)
}
