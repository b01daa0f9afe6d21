package app.compose.util

import android.content.Context
import app.hvv.common.AwaitAllJobs
import app.time.TimeZones
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * Kotlin callers' form of [DateTimeFormatting.formatLocalizedDateTime], with the defaults of its
 * formatLocalizedDateTimeWithDefaults: no date or time part unless given, no weekday, no year, no
 * break before am/pm, the app's current locale. [timeZoneAbbrev] appends the abbreviation of the
 * network's zone (CET or CEST) that the local date-time falls in.
 */
fun TemporalAccessor.formatLocalizedDateTime(
    context: Context,
    dateStyle: FormatStyle? = null,
    timeStyle: FormatStyle? = null,
    includeWeekday: Boolean = false,
    includeYear: Boolean = false,
    lineBreakBeforeAmPm: Boolean = false,
    locale: Locale = AwaitAllJobs.currentLocale(),
    timeZoneAbbrev: Boolean = false,
): String = DateTimeFormatting.formatLocalizedDateTime(
    this, context, dateStyle, timeStyle, includeWeekday, includeYear, lineBreakBeforeAmPm, locale,
).let { text ->
    if (!timeZoneAbbrev) text
    else "$text " + DateTimeFormatter.ofPattern("zzz", locale).format(LocalDateTime.from(this).atZone(TimeZones.berlin))
}
