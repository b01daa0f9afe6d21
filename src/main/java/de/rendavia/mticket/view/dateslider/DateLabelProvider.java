/*
 * Chooses a label by unit first, then by how the date compares with the current day in the default
 * time zone.
 */
package de.rendavia.mticket.view.dateslider;

import android.content.Context;
import android.text.format.DateUtils;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import java.util.Calendar;

/**
 * The words the date slider shows: "now" for an immediate start, "Today" and "Tomorrow", else the
 * date (with the time for hourly steps).
 */
public class DateLabelProvider {
    private final Context context;

    public DateLabelProvider(Context context) {
        this.context = context;
    }

    public String getLabel(String unit, Calendar date) {
        if (DateSliderConfig.UNIT_IMMEDIATELY.equals(unit)) {
            return context.getString(R.string.common_time_immediately);
        }
        // Hourly dates get date and time, never Today or Tomorrow.
        if ("Stunde".equals(unit)) {
            return DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        }
        Calendar today = Calendar.getInstance();
        if (sameDay(today, date)) {
            return context.getString(R.string.common_date_today);
        }
        // add carries over into the next year, so a date of 1 January is still seen as tomorrow on
        // 31 December.
        today.add(Calendar.DAY_OF_YEAR, 1);
        if (sameDay(today, date)) {
            return context.getString(R.string.common_date_tomorrow);
        }
        return DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Day of year alone repeats each year, so the year is compared too.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
