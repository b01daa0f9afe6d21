/*
 * Builds adjusters that move a temporal forward to a given day of week by adding whole days.
 */
package j$.time.temporal;

import j$.time.DayOfWeek;

public final class TemporalAdjusters {
    public static TemporalAdjuster next(DayOfWeek dayOfWeek) {
        int value = dayOfWeek.getValue();
        return temporal -> {
            Temporal temporal2 = temporal;
            int i = temporal2.get(ChronoField.DAY_OF_WEEK) - value;
            // i is the current day minus the target day. When i >= 0 the move is 7 - i, so the
            // same day jumps a full week; when i < 0 it is -i. Wednesday (3) to Monday (1): i = 2,
            // plus 5 days. Monday (1) to Friday (5): i = -4, plus 4 days.
            return temporal2.plus(i >= 0 ? 7 - i : -i, ChronoUnit.DAYS);
        };
    }

    public static TemporalAdjuster nextOrSame(DayOfWeek dayOfWeek) {
        int value = dayOfWeek.getValue();
        return temporal -> {
            Temporal temporal2 = temporal;
            int i = temporal2.get(ChronoField.DAY_OF_WEEK);
            // Unlike next, a matching day returns the temporal unchanged instead of moving it
            // seven days.
            if (i == value) {
                return temporal2;
            }
            int i2 = i - value;
            return temporal2.plus(i2 >= 0 ? 7 - i2 : -i2, ChronoUnit.DAYS);
        };
    }
}
