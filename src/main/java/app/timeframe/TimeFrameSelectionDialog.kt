/*
 * Shows a bottom-aligned dialog where the user picks a start and an end time, either through an
 * inline picker or through a platform TimePickerDialog in 24-hour mode. The content composable
 * holds both times in remembered state, seeded from the default range. It passes a range upward
 * only when Select finds that the end is not before the start. Otherwise it raises an invalid flag
 * that tints both pickers, fades in a warning and disables Select until a time changes. The outer
 * composable treats a tap on the surrounding area as cancel and decides whether an unchanged
 * default counts as a selection.
 */
package app.timeframe

import android.app.TimePickerDialog
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifier.consumeClicks
import app.modifier.clickable as tagClickable
import app.scroll.isScrolledToEnd
import app.route.compose.HvvTheme.colors as appColors
import app.route.compose.HvvTheme.shapes as appShapes
import app.route.compose.HvvTheme.typography as appTypography
import app.ui.button.ButtonRow
import ui.component.PrimaryButton as PositiveButton
import app.ui.picker.TimePicker
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.LocalTime

/**
 * Dialog that enables the user to specify a precise time frame
 * using two time pickers.
 */
@Composable
fun TimeFrameSelectionDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    defaultTimeFrame: ClosedRange<LocalTime>,
    hideTimeFrame: Boolean,
    onCancel: () -> Unit = {},
    onSelect: (LocalTime, LocalTime) -> Unit = { _, _ -> }
) {
    // The box fills the screen, so any tap that reaches its clickable cancels the dialog.
    // BottomCenter alignment pins the dialog content to the bottom edge.
    Box(
        modifier.fillMaxSize().tagClickable("TimeFrameSelectionDialog.cancel", onClick = onCancel),
        Alignment.BottomCenter
    ) {
        // Example: with 07:00..09:00 shown and Select pressed without edits, the range equals the
        // default, so onCancel runs instead of onSelect.
        TimeFrameSelectionDialogContent(
            title = title,
            message = message,
            defaultTimeFrame = defaultTimeFrame,
            onSelect = { timeFrame ->
                if (hideTimeFrame || timeFrame != defaultTimeFrame) {
                    // Reached only when the times are hidden or the chosen range differs from the
                    // default.
                    onSelect(timeFrame.start, timeFrame.endInclusive)
                } else {
                    // The unchanged default while it is shown selects nothing new: the dialog
                    // closes as on cancel.
                    onCancel()
                }
            },
            onCancel = onCancel
        )
    }
}

/**
 * The default 07:00..09:00 applies only when no range is passed.
 */
@Composable
fun TimeFrameSelectionDialogContent(
    title: String,
    message: String,
    defaultTimeFrame: ClosedRange<LocalTime> = LocalTime.of(7, 0)..LocalTime.of(9, 0),
    onSelect: (ClosedRange<LocalTime>) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    val context = LocalContext.current

    // These remember calls have no keys, so the states take defaultTimeFrame only on first
    // composition; a different default passed later does not move the pickers.
    val initialStartTimeState = remember { mutableStateOf(defaultTimeFrame.start) }
    val initialEndTimeState = remember { mutableStateOf(defaultTimeFrame.endInclusive) }

    // Reading the values here subscribes this composable to both states, and the results serve as
    // the keys that reset the invalid flag.
    val startTime = initialStartTimeState.value
    val endTime = initialEndTimeState.value
    // Cleared again whenever one of the two times changes
    var isTimeFrameInvalid by remember(startTime, endTime) { mutableStateOf(false) }

    // The inset paddings keep the dialog clear of the status bar, the navigation bar and the
    // keyboard before the shaped background is drawn.
    Column(
        Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .padding(top = 12.dp)
            .background(appColors.surface, appShapes.dialog)
    ) {
        val rootScrollState = rememberScrollState()
        // weight with fill = false lets the body shrink and scroll on short screens, keeping the
        // button row visible, without stretching when the content is small.
        Column(
            Modifier
                .consumeClicks()
                .weight(1f, fill = false)
                .verticalScroll(rootScrollState)
                .padding(horizontal = 24.dp)
                .padding(top = 40.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = appTypography.title,
                color = appColors.onSurface,
                textAlign = TextAlign.Center
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = 16.dp),
                style = appTypography.body,
                color = appColors.onSurface,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.common_from),
                modifier = Modifier.padding(top = 48.dp, bottom = 10.dp),
                style = appTypography.label,
                color = appColors.onSurface
            )
            // Both pickers bind selected to the same flag with the error colour, so an invalid
            // range highlights start and end together.
            TimePicker(
                time = startTime,
                selected = isTimeFrameInvalid,
                selectedColor = appColors.error,
                onSelectionClick = {
                    TimePickerDialog(
                        context,
                        { _, hour, minute -> initialStartTimeState.value = LocalTime.of(hour, minute) },
                        initialStartTimeState.value.hour,
                        initialStartTimeState.value.minute,
                        true
                    ).show()
                },
                onSelect = remember { { time: LocalTime -> initialStartTimeState.value = time } }
            )
            Text(
                text = stringResource(R.string.common_to),
                modifier = Modifier.padding(top = 32.dp, bottom = 10.dp),
                style = appTypography.label,
                color = appColors.onSurface
            )
            TimePicker(
                time = endTime,
                selected = isTimeFrameInvalid,
                selectedColor = appColors.error,
                onSelectionClick = {
                    TimePickerDialog(
                        context,
                        { _, hour, minute -> initialEndTimeState.value = LocalTime.of(hour, minute) },
                        initialEndTimeState.value.hour,
                        initialEndTimeState.value.minute,
                        true
                    ).show()
                },
                onSelect = remember { { time: LocalTime -> initialEndTimeState.value = time } }
            )

            // The warning is always laid out and only its alpha animates, so showing it does not
            // shift the layout.
            val warningAlpha by animateFloatAsState(if (isTimeFrameInvalid) 1f else 0f)
            Text(
                text = stringResource(R.string.common_time_frame_invalid),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .alpha(warningAlpha),
                style = appTypography.label,
                color = appColors.error
            )
        }

        // The button bar casts an 8 dp shadow while more content lies below and drops to 0 dp once
        // isScrolledToEnd reports true.
        val dividerSpacing by animateDpAsState(targetValue = if (rootScrollState.isScrolledToEnd()) 0.dp else 8.dp)
        Surface(
            color = appColors.surface,
            elevation = dividerSpacing
        ) {
            // The cancel action goes straight to the button row, bypassing the outer default
            // check.
            ButtonRow(onCancel) {
                // Select stays disabled while the flag is set, and the flag clears when either
                // time changes.
                PositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.common_select),
                    testTag = "TimeFrameSelectionDialog.select",
                    enabled = !isTimeFrameInvalid,
                    onClick = {
                        val start = initialStartTimeState.value
                        val end = initialEndTimeState.value
                        if (end < start) {
                            isTimeFrameInvalid = true
                        } else {
                            onSelect(start..end)
                        }
                    }
                )
            }
        }
    }
}
