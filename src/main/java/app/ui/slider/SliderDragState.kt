package app.ui.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State

/**
 * What the vertical range slider's gesture handling reads while a pointer-input session lasts: the
 * two thumbs' interaction sources (drag interactions are emitted to the one being dragged), the
 * thumbs' current offsets along the track, and the drag callback, which is told whether the start
 * thumb moves and by how much.
 */
class SliderDragState(
    val startSource: MutableInteractionSource,
    val endSource: MutableInteractionSource,
    val startOffset: State<Float>,
    val endOffset: State<Float>,
    val onDrag: State<(Boolean, Float) -> Unit>,
)
