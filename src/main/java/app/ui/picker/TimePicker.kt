package app.ui.picker

import android.text.format.DateFormat
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import androidx.compose.foundation.background
import app.modifier.clickable as taggedClickable
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlinx.collections.immutable.toImmutableList
import app.common.util.getContext as currentContext
import app.route.compose.AppTheme

/**
 * Interactive time selection component with hour/minute wheels and AM/PM selector.
 * Uses PickerWheel components for scrollable number selection.
 *
 * @param modifier Modifier to be applied to the component
 * @param time LocalTime object containing hour, minute, second, and nanosecond
 * @param is24h Whether to use 24-hour format (default is determined by system settings)
 * @param selected Whether the time picker is currently selected
 * @param unselectedColor Color when unselected (default: theme's onSurface)
 * @param selectedColor Color when selected (default: theme's primary)
 * @param onSelectionClick Callback when the time is clicked
 * @param onSelect Callback when time is changed, providing the updated LocalTime
 */
@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    time: LocalTime = LocalTime.now(),
    is24h: Boolean = DateFormat.is24HourFormat(currentContext()),
    selected: Boolean = false,
    unselectedColor: Color = AppTheme.colors.onSurface,
    selectedColor: Color = AppTheme.colors.primary,
    onSelectionClick: () -> Unit = {},
    onSelect: (LocalTime) -> Unit = {}
) {
    val selectedHour = time.hour
    // In 12-hour mode this decides the half of the day for the hour wheel's value: value % 12 +
    // (am ? 0 : 12). For example, 12 PM gives 12, 12 AM gives 0 and 3 PM gives 15.
    val am = time.hour < 12
    // These hold each wheel's latest scrolled value, so one wheel's onSelect can combine with the
    // other wheel's current value instead of the one in time. They are keyed on time, so a later
    // time argument (such as the AM/PM switch's) resets them.
    var hour by remember(time) { mutableIntStateOf(selectedHour) }
    var minute by remember(time) { mutableIntStateOf(time.minute) }
    val context = currentContext()
    // This is resolved during composition because the semantics block below is not composable.
    val timeChangeDescription = stringResource(R.string.a11y_change_time)

    // Generate hours based on format (24h = 0-23, 12h = 1-12)
    val hourCount = if (is24h) 23 else 12
    // In 24h mode this is 0..23 (24 entries). In 12h mode it is 1..11 followed by 12, so the wheel
    // shows 1 through 12 and never 0.
    val hours = if (is24h) (0..hourCount).toList() else (1 until hourCount).toList() + listOf(hourCount)
    val hoursWheelPickerItems =
        hours.map { PickerWheelEntry(if (is24h && it < 10) "0$it" else it.toString(), it) }.toImmutableList()
    // The wheel's entry for the hour: in 12h mode 0 and 12 are the entry 12, 13 the entry 1.
    val hourInitialIndex = hours.indexOf(if (is24h) selectedHour else (selectedHour + 11) % 12 + 1)

    // Generate minutes
    val minutes = 0 until 60
    val minutesWheelPickerItems =
        minutes.map { PickerWheelEntry(if (it < 10) "0$it" else it.toString(), it) }.toImmutableList()
    // The minute list runs 0..59 in order, so the index equals the minute, and a valid LocalTime
    // minute is always found.
    val minutesInitialIndex = minutesWheelPickerItems.indexOfFirst { it.value == time.minute }

    val color by animateColorAsState(if (selected) selectedColor else unselectedColor)
    val typography = AppTheme.typographies.pickerText

    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            // This follows the device's time format, not is24h. DateFormat needs a java.util.Date,
            // so the time is anchored to today in the system zone.
            contentDescription = DateFormat.getTimeFormat(context).format(
                Date.from(time.atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant())
            )
            onClick(label = timeChangeDescription) {
                onSelectionClick()
                // Returning true reports the accessibility click as handled.
                true
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .border(1.5.dp, AppTheme.colors.onSurface, AppTheme.shapes.timePicker)
                .padding(1.5.dp)
                .then(if (selected) Modifier.background(AppTheme.colors.highlight, AppTheme.shapes.timePicker) else Modifier)
                .clip(AppTheme.shapes.timePicker)
                .taggedClickable("TimePicker.time", onClick = onSelectionClick)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hour picker
            PickerWheel(
                modifier = Modifier.padding(end = 3.dp).width(42.dp),
                index = hourInitialIndex,
                entries = hoursWheelPickerItems,
                textAlign = TextAlign.End,
                highlightSelected = selected,
                onSelected = { value ->
                    val newHour = if (is24h) value else value % 12 + if (am) 0 else 12
                    onSelect(time.withHour(newHour).withMinute(minute))
                },
                onClick = { hour = if (is24h) it else it % 12 + if (am) 0 else 12 }
            )
            // Separator
            Text(
                text = ":",
                style = typography,
                color = color
            )
            // Minute picker
            PickerWheel(
                modifier = Modifier.padding(start = 3.dp).width(42.dp),
                index = minutesInitialIndex,
                entries = minutesWheelPickerItems,
                textAlign = TextAlign.Start,
                highlightSelected = selected,
                onSelected = { value -> onSelect(time.withHour(hour).withMinute(value)) },
                onClick = { minute = it }
            )
        }

        // AM/PM selector (only in 12-hour format)
        if (!is24h) {
            // time.hour % 12 keeps the position on the clock face and adds 12 only for PM. For
            // example, 15 switched to AM becomes 3.
            AmPmSwitch(
                modifier = Modifier.padding(start = 8.dp),
                isAm = am,
                onAmPmChange = { isAm -> onSelect(time.withHour(time.hour % 12 + if (isAm) 0 else 12)) }
            )
        }
    }
}
