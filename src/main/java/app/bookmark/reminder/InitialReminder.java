/*
 * Immutable pair of minute offsets for an initial reminder, one counted before the start and one
 * before a change, read through the ReminderTiming getters. Equality, hashing and the text form
 * all use both values, so two instances holding the same pair are interchangeable.
 */
package app.bookmark.reminder;

public final class InitialReminder extends ReminderTiming {
    public final int minutesPriorChange;
    public final int minutesPriorStart;

    /**
     * Arguments come start first, then change, the reverse of the field declaration order.
     */
    public InitialReminder(int minutesPriorStart, int minutesPriorChange) {
        this.minutesPriorStart = minutesPriorStart;
        this.minutesPriorChange = minutesPriorChange;
    }

    @Override
    public final int getMinutesPriorStart() {
        return this.minutesPriorStart;
    }

    @Override
    public final int getMinutesPriorChange() {
        return this.minutesPriorChange;
    }

    @Override
    public final int hashCode() {
        // Combines both values as start*31+change; for example start 10 and change 5 give 310+5 =
        // 315.
        return (Integer.hashCode(this.minutesPriorStart) * 31) + Integer.hashCode(this.minutesPriorChange);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Initial(minutesPriorStart=");
        sb.append(this.minutesPriorStart);
        sb.append(", minutesPriorChange=");
        StringBuilder sb2 = sb.append(this.minutesPriorChange);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another InitialReminder can be equal, so an UpdateReminder with the same two
        // numbers is not.
        if (!(other instanceof InitialReminder)) {
            return false;
        }
        InitialReminder initialReminder = (InitialReminder) other;
        if (this.minutesPriorStart != initialReminder.minutesPriorStart || this.minutesPriorChange != initialReminder.minutesPriorChange) {
            return false;
        }
        return true;
    }
}
