/*
 * Formats a date or time value as text. It starts from the locale's standard date-time pattern and
 * rewrites it step by step: it removes the year, adds the weekday, applies the German year and
 * month changes, forces two-digit 24-hour hours on old Android versions when the device uses
 * 24-hour time, and can add a line break around the AM/PM marker. The finished pattern goes to a
 * DateTimeFormatter for the given locale, and the output is trimmed. The second method fills
 * defaults selected by a bit mask, then delegates to the first.
 */
package app.compose.util;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;


import app.hvv.common.AwaitAllJobs;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateTimeFormatting {
    /**
     * Matches a run that contains y, together with nearby characters other than d, A, P, M, h, dot
     * and colon. For the pattern "MMM d, y" the match is ", y", which leaves "MMM d".
     */
    public static final Regex yearPattern;
    /**
     * Matches two M characters followed by any one character. It is used to turn a German numeric
     * month into an abbreviated month name.
     */
    public static final Regex monthPattern;

    public static final String formatLocalizedDateTime(TemporalAccessor $this$format, Context context, FormatStyle dateStyle, FormatStyle timeStyle, boolean includeWeekday, boolean includeYear, boolean lineBreakBeforeAmPm, Locale locale) {
        String str;
        Intrinsics.checkNotNullParameter($this$format, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        // A null dateStyle or timeStyle gives a time-only or date-only pattern.
        String localizedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(dateStyle, timeStyle, IsoChronology.INSTANCE, locale);
        if (!includeYear) {
            Intrinsics.checkNotNull(localizedPattern);
            // This runs before the weekday prefix is added, so the year regex never sees the
            // prefix.
            localizedPattern = yearPattern.replace(localizedPattern, "");
        }
        if (includeWeekday) {
            localizedPattern = "EEEE, " + localizedPattern;
        }
        if (Intrinsics.areEqual(locale.getLanguage(), Locale.GERMAN.getLanguage())) {
            Intrinsics.checkNotNull(localizedPattern);
            // Every yyyy first shrinks to yy, then every yy widens to yyyy, so both forms end as a
            // four-digit year. For example, "dd.MM.yy" becomes "dd.MM.yyyy".
            localizedPattern = StringsKt.replace(StringsKt.replace(localizedPattern, "yyyy", "yy", false), "yy", "yyyy", false);
        }
        if (dateStyle == FormatStyle.MEDIUM && Intrinsics.areEqual(locale.getLanguage(), Locale.GERMAN.getLanguage())) {
            Intrinsics.checkNotNull(localizedPattern);
            // Example: "dd.MM.yyyy" becomes "dd. MMM yyyy". With the year already removed,
            // "dd.MM." becomes "dd. MMM".
            localizedPattern = monthPattern.replace(localizedPattern, " MMM" + (includeYear ? " " : ""));
        }
        if (Build.VERSION.SDK_INT < 26) {
            if (DateFormat.is24HourFormat(context)) {
                Intrinsics.checkNotNull(localizedPattern);
                // Every hour form becomes HH: "h:mm a" becomes "HH:mm a" and "H:mm" becomes
                // "HH:mm". The standalone a marker is then removed.
                str = StringsKt.replace(StringsKt.replace(StringsKt.replace(localizedPattern, "H", "h", false), "hh", "h", false), "h", "HH", false);
                Pattern compile = Pattern.compile("\\ba\\b");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                String replaceAll = compile.matcher(str).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                str = replaceAll;
            } else {
                str = localizedPattern;
            }
        } else {
            str = localizedPattern;
        }
        if (lineBreakBeforeAmPm) {
            Intrinsics.checkNotNull(str);
            // Puts the marker on its own line, so "h:mm a" becomes "h:mm" followed by a line break
            // and "a". A marker at the start of the pattern gets the break after it instead.
            str = StringsKt.replace(str, " a", "\na", false);
            if (StringsKt.startsWith(str, "a ", false)) {
                str = StringsKt.replace(str, "a ", "a\n", false);
            } else if (StringsKt.startsWith(str, "a", false)) {
                str = StringsKt.replace(str, "a", "a\n", false);
            }
        }
        String format = builder.appendPattern(str).toFormatter(locale).format($this$format);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // Trimming removes whitespace left behind where the marker or year was stripped, such as
        // the trailing space in "HH:mm ".
        return StringsKt.trim(format).toString();
    }

    public static String formatLocalizedDateTimeWithDefaults(TemporalAccessor accessor, Context context, FormatStyle dateStyle, FormatStyle timeStyle, boolean includeWeekday, boolean includeYear, boolean lineBreakBeforeAmPm, int mask) {
        // Each set bit replaces one argument with its default. Bit 2 clears dateStyle, bit 4
        // clears timeStyle, bits 8, 16 and 32 set the flags to false, and bit 64 uses the current
        // locale.
        if ((mask & 2) != 0) {
            dateStyle = null;
        }
        if ((mask & 4) != 0) {
            timeStyle = null;
        }
        if ((mask & 8) != 0) {
            includeWeekday = false;
        }
        if ((mask & 16) != 0) {
            includeYear = false;
        }
        if ((mask & 32) != 0) {
            lineBreakBeforeAmPm = false;
        }
        Locale locale = null;
        if ((mask & 64) != 0) {
            locale = AwaitAllJobs.currentLocale();
        }
        return formatLocalizedDateTime(accessor, context, dateStyle, timeStyle, includeWeekday, includeYear, lineBreakBeforeAmPm, locale);
    }

    static {
        Regex hVar = new Regex("[^dAPMh.:]*y[^dAPMh\\s,.:]*");
        yearPattern = hVar;
        monthPattern = new Regex("MM.");
    }
}
