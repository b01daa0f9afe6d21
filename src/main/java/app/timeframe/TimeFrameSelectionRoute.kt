package app.timeframe

import androidx.compose.runtime.Composable
import java.time.LocalTime

/**
 * The disturbance alarm's time frame dialog ("dialog/lantaTroTimeFrameSelection"): the pickers start
 * at [defaultTimeFrame]; [onAccept] gets the chosen frame. With [initialTimeFrame] (an existing frame
 * is edited) the unchanged frame is not accepted again: [onDismiss] runs for it, as on cancel.
 */
@Composable
fun timeFrameSelectionDialog(
    defaultTimeFrame: ClosedRange<LocalTime>,
    initialTimeFrame: Boolean,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onAccept: (ClosedRange<LocalTime>) -> Unit,
) = TimeFrameSelectionDialog(
    title = title,
    message = message,
    defaultTimeFrame = defaultTimeFrame,
    hideTimeFrame = !initialTimeFrame,
    onCancel = onDismiss,
    onSelect = { start, end -> onAccept(start..end) },
)
