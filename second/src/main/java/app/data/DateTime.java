package app.data;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in time of the timetable, in milliseconds since 1970; days and minutes of the day are
 * counted in the device's time zone.
 */
public class DateTime implements Serializable {

    private static final long serialVersionUID = 1L;

    private long millis;

    /** Now. */
    public DateTime() {
        this(System.currentTimeMillis());
    }

    public DateTime(long millis) {
        this.millis = millis;
    }

    public DateTime(Date date) {
        this(date.getTime());
    }

    /** The minute of the day (0..1439, may exceed a day) of the day number (days since 1970-01-01). */
    public DateTime(int dayNumber, int minuteOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1970, Calendar.JANUARY, 1);
        calendar.add(Calendar.DAY_OF_MONTH, dayNumber);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, minuteOfDay);
        this.millis = calendar.getTimeInMillis();
    }

    public static DateTime now() {
        return new DateTime();
    }

    /** Parses ISO 8601 ("2021-05-04T08:15:00+02:00", "2021-05-04T08:15:00Z", "2021-05-04T08:15"). */
    public static DateTime parse(String iso) {
        String text = iso.endsWith("Z") ? iso.substring(0, iso.length() - 1) + "+0000" : iso.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"}) {
            try {
                return new DateTime(new SimpleDateFormat(pattern, Locale.ROOT).parse(text));
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new IllegalArgumentException("Not an ISO date and time: " + iso);
    }

    public long getMillis() {
        return millis;
    }

    public long getTimeMillis() {
        return millis;
    }

    public void setTimeMillis(long millis) {
        this.millis = millis;
    }

    public Date toDate() {
        return new Date(millis);
    }

    /** Minutes since 1970 in the device's time zone. */
    public long getTotalMinutes() {
        return (millis + TimeZone.getDefault().getOffset(millis)) / 60000L;
    }

    /** Days since 1970-01-01 in the device's time zone. */
    public int getDayNumber() {
        return (int) Math.floorDiv(getTotalMinutes(), 1440L);
    }

    /** Minute of the day in the device's time zone. */
    public int getMinuteOfDay() {
        return (int) Math.floorMod(getTotalMinutes(), 1440L);
    }

    public DateTime plusMinutes(int minutes) {
        return new DateTime(millis + minutes * 60000L);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && ((DateTime) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }
}
