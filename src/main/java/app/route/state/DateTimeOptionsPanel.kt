/*
 * Shows the date-time panel as a column of three parts: the top row, a horizontal strip of days
 * and a time picker. Every choice is reported through callbacks, and the new selection comes back
 * through selectedDateTime. Before drawing, it turns the selectable range into a day count and the
 * selected date into an index in that strip. The only state the panel holds itself is the strip's
 * scroll position.
 */
package app.route.state

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme
import app.ui.picker.TimePicker
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import ui.component.CalendarDay

/**
 * The route result's date-time panel: the departure-or-arrival switch ([onDepartureChange]), a
 * strip of the selectable days from [earliestSelectableConnectionDate] to
 * [lastSelectableConnectionDate] with [today] marked and the selected day chosen (a tap hands day
 * and month to [onDateChange]), and the time picker (hour and minute to [onTimeChange], in the
 * device's 12 or 24 hour format read from [context]). Its top row closes the panel ([onAction]) and,
 * while the chosen time is not [referenceDateTime], offers going back to now ([onCallback]).
 */
@Composable
fun DateTimeOptionsContent(
    isDeparture: Boolean,
    onDepartureChange: (Boolean) -> Unit,
    referenceDateTime: LocalDateTime,
    selectedDateTime: LocalDateTime,
    today: LocalDate,
    earliestSelectableConnectionDate: LocalDate,
    lastSelectableConnectionDate: LocalDate,
    onDateChange: (dayOfMonth: Int, monthOfYear: Int) -> Unit,
    onAction: () -> Unit,
    context: Context,
    onTimeChange: (hour: Int, minute: Int) -> Unit,
    onCallback: () -> Unit,
) {
    // Only the date part is compared with each day in the strip, so the time of day plays no part
    // in which day is marked as selected.
    val selectedDate = selectedDateTime.toLocalDate()
    // Counts both ends of the range: the same start and end give 0 + 1 = 1 day, and an end 13 days
    // after the start gives 14. An end before the start is raised to 0, so one day is still shown.
    // The upper bound keeps the + 1 from overflowing Int.
    val dayCount = ChronoUnit.DAYS.between(earliestSelectableConnectionDate, lastSelectableConnectionDate)
        .coerceIn(0, Int.MAX_VALUE - 1L).toInt() + 1
    // A selected date outside the range is clamped to the nearest end: a date before the start
    // gives index 0, and a date after the end gives the last index.
    val selectedIndex = ChronoUnit.DAYS.between(earliestSelectableConnectionDate, selectedDate).toInt().coerceIn(0, dayCount - 1)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(HvvTheme.colors.background)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The close icon is on the left, the switch takes the middle, and the reset text, when
        // shown, is on the right.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.a11y_close),
                modifier = Modifier
                    .clickable(tag = "RouteResultDateTimeOptions.close", onClick = onAction)
                    .padding(8.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(HvvTheme.colors.icon),
            )
            // The weight gives the switch all the width the icon and the reset text leave over,
            // which pushes the reset text to the row's end.
            Row(Modifier.weight(1f)) { DepartureArrivalSwitch(isDeparture, onDepartureChange) }
            // Compared at whole minutes, so seconds are ignored: a reference of 08:05:42 and a
            // selection of 08:05:00 count as the same, and no reset is offered.
            if (selectedDateTime.truncatedTo(ChronoUnit.MINUTES) != referenceDateTime.truncatedTo(ChronoUnit.MINUTES)) {
                Text(
                    text = stringResource(R.string.route_datetime_reset),
                    modifier = Modifier
                        .clickable(tag = "RouteResultDateTimeOptions.now", onClick = onCallback)
                        .padding(12.dp),
                    color = HvvTheme.colors.accent,
                    style = HvvTheme.typographies.button,
                )
            }
        }
        // The scroll state is remembered without keys, so the selected index only sets where the
        // strip starts the first time it is shown. A later change of the selected day does not
        // scroll the strip.
        LazyRow(
            state = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Item i is the range's start plus i days, so the last item is the last selectable
            // date.
            items(dayCount) { index ->
                val date = earliestSelectableConnectionDate.plusDays(index.toLong())
                // Only day and month are passed up, and the caller works out the year. Selected
                // and today are both compared as full dates.
                CalendarDay(
                    date = date,
                    selected = date == selectedDate,
                    highlighted = date == today,
                    onClick = { onDateChange(date.dayOfMonth, date.monthValue) },
                )
            }
        }
        // Whether to show 12 or 24 hours is read from the device setting each time this is
        // composed. Only hour and minute are passed up, so any seconds are dropped.
        TimePicker(
            modifier = Modifier.fillMaxWidth(),
            time = selectedDateTime.toLocalTime(),
            is24h = DateFormat.is24HourFormat(context),
            onSelect = { time -> onTimeChange(time.hour, time.minute) },
        )
    }
}
