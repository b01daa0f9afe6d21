/*
 * Renders the body of a time-frame selection dialog: a full-width confirm button above a
 * full-width pill-shaped cancel text button. Hour and minute live in separate states owned by the
 * caller, which this content only reads. On confirm it builds a TimeFrame from them, passes it to
 * the selection callback and then stores it in the selected-time state. Cancel forwards straight
 * to the supplied callback.
 */
package app.timeframe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.TimeFrame
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import ui.component.PrimaryButton

internal class TimeFrameSelectionDialogContent(
    private val selectedTime: MutableState<TimeFrame>,
    private val onSelect: (TimeFrame) -> Unit,
    private val onCancel: () -> Unit,
    private val hourState: MutableState<Int>,
    private val minuteState: MutableState<Int>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.disturbance_alarm_time_frame_selection_dialog_confirm),
                testTag = "TimeFrameSelectionDialog.done",
                onClick = remember(selectedTime, onSelect) {
                    {
                        // The remembered click lambda reads hourState and minuteState at click
                        // time, so edits made after composition are picked up even though those
                        // states are not remember keys.
                        onSelect(TimeFrame(hourState.value, minuteState.value))
                        // The callback sees the new frame before selectedTime changes, and a
                        // second TimeFrame is built from the same values.
                        selectedTime.value = TimeFrame(hourState.value, minuteState.value)
                    }
                },
            )

            TextButton(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                onClick = onCancel,
                shape = HvvTheme.shapes.pill,
                colors = HvvTheme.colors.textButtonColors,
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 14.dp,
                ),
                content = CancelButtonContent
            )
        }
    }
}
