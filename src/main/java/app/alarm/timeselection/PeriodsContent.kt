package app.alarm.timeselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import model.timeframe.Disturbance
import ui.component.SecondaryOutlinedButton
import ui.component.TimeFrame

/**
 * The time-period card of the alarm time selection: one row per time frame (edit and remove report
 * the frame's index, the id the view model looks frames up by), the overlap hint while a frame is
 * flagged as overlapping, and the add button. [sortOrder] is the screen's "can save" state: with no
 * frame yet the add button is the outlined one, afterwards the underlined "add more periods" text.
 */
@Composable
fun PeriodsContent(
    time: List<Disturbance>,
    onSort: (Int) -> Unit,
    onDragContent: (UInt) -> Unit,
    onTimeSelected: (UInt) -> Unit,
    sortOrder: State<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .border(1.dp, HvvTheme.colors.outline, HvvTheme.shapes.outlinedTextField)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.disturbance_alarm_time_settings_time_period_title),
                color = HvvTheme.colors.secondaryText,
                style = HvvTheme.typographies.label
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                time.forEachIndexed { index, timeFrame ->
                    TimeFrame(
                        modifier = Modifier.padding(top = 8.dp),
                        timeFrame = timeFrame,
                        onEdit = { onDragContent(index.toUInt()) },
                        onRemove = { onTimeSelected(index.toUInt()) },
                    )
                }
            }
            // The view model flags a frame that overlaps another one (Disturbance.inclusive).
            AnimatedVisibility(visible = time.any { it.inclusive }, content = OverlapTextLambda)

            if (!sortOrder.value) {
                SecondaryOutlinedButton(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.disturbance_alarm_time_setting_add_time_period),
                    testTag = "LantaTroTimeSelection.add",
                    onClick = { onSort(time.size) }
                )
            } else {
                TextButton(
                    onClick = { onSort(time.size) },
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    shape = HvvTheme.shapes.pill,
                    colors = HvvTheme.colors.buttonColors,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
                    content = AddPeriodsButtonLambda
                )
            }
        }
    }
}
