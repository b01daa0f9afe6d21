/*
 * Shows a Disturbance inside a themed card that is sized to its content and uses the time-frame
 * card shape. The edit and remove callbacks default to no-ops.
 */
package ui.component

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import model.timeframe.Disturbance
import app.route.compose.HvvTheme

@Composable
fun TimeFrame(
    modifier: Modifier = Modifier,
    timeFrame: Disturbance,
    onEdit: () -> Unit = {},
    onRemove: () -> Unit = {},
) {
    // The result of TimeFrameComposable, built from the callbacks and the time frame, is invoked
    // immediately as the card's content.
    ThemedCard.Card(
        modifier = modifier.wrapContentSize(),
        shape = HvvTheme.shapes.timeFrameCard,
        content = {
            TimeFrameComposable(
                onEdit,
                timeFrame,
                onRemove
            )()
        }
    )
}
