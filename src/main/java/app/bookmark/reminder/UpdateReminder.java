/*
 * Immutable pair of minute offsets for an update reminder, before the start and before a change,
 * exposed through the ReminderTiming getters. Equality, hashing and the text form use both values,
 * so equal pairs compare and hash the same.
 */
package app.bookmark.reminder;

public final class UpdateReminder extends ReminderTiming {
    public final int minutesPriorChange;
    public final int minutesPriorStart;

    /**
     * Takes start first and change second, opposite to the order the fields are declared.
     */
    public UpdateReminder(int minutesPriorStart, int minutesPriorChange) {
        this.minutesPriorStart = minutesPriorStart;
        this.minutesPriorChange = minutesPriorChange;
    }

    @Override
    public final int hashCode() {
        // Hash is start*31+change; for example start 30 and change 0 give 930.
        return (Integer.hashCode(this.minutesPriorStart) * 31) + Integer.hashCode(this.minutesPriorChange);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Update(minutesPriorStart=");
        sb.append(this.minutesPriorStart);
        sb.append(", minutesPriorChange=");
        StringBuilder sb2 = sb.append(this.minutesPriorChange);
        sb2.append(')');
        return sb2.toString();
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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another UpdateReminder can match; an InitialReminder with identical numbers is not
        // equal.
        if (!(other instanceof UpdateReminder)) {
            return false;
        }
        UpdateReminder updateReminder = (UpdateReminder) other;
        if (this.minutesPriorStart != updateReminder.minutesPriorStart || this.minutesPriorChange != updateReminder.minutesPriorChange) {
            return false;
        }
        return true;
    }
}
