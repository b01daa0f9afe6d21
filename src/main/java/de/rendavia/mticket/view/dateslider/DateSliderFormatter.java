package de.rendavia.mticket.view.dateslider;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * How a date field shows the picked date: the date alone at midnight, else date and time.
 */
public class DateSliderFormatter {
    private final Context context;

    public DateSliderFormatter(Context context) {
        this.context = context;
    }

    Context context() {
        return context;
    }

    public String format(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
        if (calendar.get(Calendar.HOUR_OF_DAY) != 0 || calendar.get(Calendar.MINUTE) != 0) {
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }
}
