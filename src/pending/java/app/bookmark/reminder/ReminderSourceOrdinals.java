/*
 * Lookup table from ReminderSource ordinal to a case number: ADD_CONNECTION 1, FROM_HOME 2,
 * FROM_ROUTE_DETAILS 3, REMINDERS 4, and 0 for any other constant. Each store has its own try, so
 * a constant missing at runtime only leaves its own slot at 0.
 */
package app.bookmark.reminder;

import app.reminders.ReminderSource;

public abstract class ReminderSourceOrdinals {
    public static final int[] $SwitchMap$app$reminders$ReminderSource;

    static {
        int[] is = new int[ReminderSource.values().length];
        try {
            is[ReminderSource.ADD_CONNECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReminderSource.FROM_HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReminderSource.FROM_ROUTE_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReminderSource.REMINDERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$reminders$ReminderSource = is;
    }
}
