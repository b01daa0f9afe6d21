/*
 * Common base for reminder kinds, giving both minute offsets through abstract getters.
 */
package app.bookmark.reminder;

public abstract class ReminderTiming {
    public abstract int getMinutesPriorChange();

    public abstract int getMinutesPriorStart();
}
