package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import departures.Departure

/** Whether the departure card shows its time as live data: the departure's realtime flag. */
val Departure.realtimeStatus: Boolean
    get() = isRealtime

/**
 * The realtime mark at the end of a departure card: the pulsing indicator, sized like the card's
 * text, when the time is live data; nothing otherwise.
 */
@Composable
fun RealtimeStatus(
    modifier: Modifier = Modifier,
    realtimeStatus: Boolean,
    fontSize: TextUnit,
) {
    if (realtimeStatus) {
        Box(modifier = modifier) {
            RealtimeIndicator(size = fontSize)
        }
    }
}
