/*
 * Formats an announcement's validity period as text. DateTimeRange picks SingleDay when both ends
 * fall on the same UTC date and MultipleDays otherwise. Both use isFullDayRange to leave out clock
 * times for a range running from 00:00 to 23:59, and both wrap a date flagged as today in the
 * "today" string. The today and this-year flags come from the caller; nothing here reads the
 * current clock.
 */
package ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.common.util.getContext
import app.compose.util.formatLocalizedDateTime
import app.route.compose.HvvTheme
import colors.ColorResolver
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.FormatStyle

@Composable
fun DateTimeRange(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = HvvTheme.typographies.caption1,
    start: OffsetDateTime?,
    end: OffsetDateTime?,
    isStartToday: Boolean,
    isStartThisYear: Boolean,
    isEndToday: Boolean,
    isEndThisYear: Boolean,
) {
    // Dates are compared in UTC, so two times on the same local day can still count as
    // different days near midnight when the offset is nonzero.
    // A null "to" never counts as the same day, so an open-ended range always goes to
    // MultipleDays.
    val sameDay = start != null && end != null &&
        start.withOffsetSameInstant(ZoneOffset.UTC).toLocalDate()
            .isEqual(end.withOffsetSameInstant(ZoneOffset.UTC).toLocalDate())
    if (sameDay) {
        // The non-null assertion holds because sameDay is only true when start is non-null.
        SingleDay(modifier, start!!, isStartToday, end, textStyle)
    } else {
        MultipleDays(modifier, textStyle, start, end, isStartToday, isStartThisYear, isEndToday, isEndThisYear)
    }
}

@Composable
fun MultipleDays(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    start: OffsetDateTime?,
    end: OffsetDateTime?,
    isStartToday: Boolean,
    isStartThisYear: Boolean,
    isEndToday: Boolean,
    isEndThisYear: Boolean,
) {
    val context = getContext()
    // A range of 00:00 to 23:59 gets a null time style, so both ends show only their dates.
    val showTime = !isFullDayRange(start, end)
    val timeStyle = if (showTime) FormatStyle.SHORT else null
    // The start shows its year unless both ends fall in this year; the end always shows its year.
    var fromText = start?.formatLocalizedDateTime(
        context, FormatStyle.LONG, timeStyle, includeYear = !isStartThisYear || !isEndThisYear,
    )
    if (fromText != null) {
        // The clock wrapper is applied before the today wrapper, so the today text encloses the
        // formatted time.
        if (showTime) fromText = stringResource(R.string.common_time_clock, fromText)
        if (isStartToday) fromText = stringResource(R.string.announcements_today_date, fromText)
    }
    var toText = end?.formatLocalizedDateTime(context, FormatStyle.LONG, timeStyle, includeYear = true)
    if (toText != null) {
        if (showTime) toText = stringResource(R.string.common_time_clock, toText)
        if (isEndToday) toText = stringResource(R.string.announcements_today_date, toText)
    }
    // Without a start nothing is drawn, even when an end is present.
    if (fromText != null) {
        val rangeText = if (toText != null) {
            stringResource(R.string.announcements_date_range, fromText, toText)
        } else {
            fromText
        }
        Text(rangeText, modifier, color = ColorResolver.resolve(HvvTheme.colors.text), style = textStyle)
    }
}

@Composable
fun SingleDay(
    modifier: Modifier = Modifier,
    start: OffsetDateTime,
    isToday: Boolean,
    end: OffsetDateTime?,
    textStyle: TextStyle,
) {
    val context = getContext()
    val dateText = start.formatLocalizedDateTime(context, FormatStyle.LONG, includeYear = true)
    Column(modifier) {
        // The first line is the date alone, formatted without a time style.
        val dayText = if (isToday) stringResource(R.string.announcements_today_date, dateText) else dateText
        val textColor = ColorResolver.resolve(HvvTheme.colors.text)
        Text(dayText, color = textColor, style = textStyle)
        // With an end and a range that is not a full day, the second line is the start–end time
        // span; otherwise it is the start's short time alone.
        if (end != null && !isFullDayRange(start, end)) {
            Text(
                stringResource(
                    R.string.announcements_time_span,
                    start.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
                    end.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
                ),
                color = textColor,
                style = textStyle,
            )
        } else {
            Text(
                start.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT),
                color = textColor,
                style = textStyle,
            )
        }
    }
}

/**
 * Hour and minute are read in each value's own offset and seconds are ignored, so 00:00:00 to
 * 23:59:30 counts as a full day; a null on either end gives false.
 */
fun isFullDayRange(start: OffsetDateTime?, end: OffsetDateTime?): Boolean =
    start != null && start.hour == 0 && start.minute == 0 &&
        end != null && end.hour == 23 && end.minute == 59
