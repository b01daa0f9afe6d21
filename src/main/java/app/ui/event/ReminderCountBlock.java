/*
 * Immutable BlockNone2 event carrying a reminder count, compared and hashed by that count.
 */
package app.ui.event;


public final class ReminderCountBlock implements BlockNone2 {
    public final int reminderCount;

    public ReminderCountBlock(int reminderCount) {
        this.reminderCount = reminderCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReminderCountBlock) && this.reminderCount == ((ReminderCountBlock) other).reminderCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.reminderCount);
    }

    public final String toString() {
        // Yields text such as Block(reminderCount=2).
        return new StringBuilder("Block(reminderCount=").append(this.reminderCount).append(")").toString();
    }
}
