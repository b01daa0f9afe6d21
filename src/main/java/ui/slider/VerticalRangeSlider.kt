package ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import rangeslider.VerticalRangeSlider
import kotlin.math.roundToInt

/**
 * The station selection's range slider over station indices: [value] is the selected range,
 * [endStations] the whole line's, with [trackStations] ticks between its ends. A drag hands the
 * new range to [onClick], a tap the tapped station's index to [onStates]; [onTrackPress] gets each
 * drag's delta in px (the list scrolls by it) and returns what it consumed. Nothing shows until
 * both ranges are known.
 */
@Composable
fun verticalRangeSlider(
    modifier: Modifier = Modifier,
    value: ClosedFloatingPointRange<Float>?,
    endStations: ClosedFloatingPointRange<Float>?,
    trackStations: Int,
    onClick: (Any?) -> Unit,
    onStates: (Any?) -> Unit,
    onTrackPress: suspend (Float) -> Float,
) {
    if (value == null || endStations == null) return
    VerticalRangeSlider(
        modifier = modifier,
        value = value,
        valueRange = endStations,
        steps = trackStations.coerceAtLeast(0),
        onValueChange = { onClick(it) },
        onValueClick = { onStates(it.start.roundToInt()) },
        onDrag = onTrackPress,
    )
}
