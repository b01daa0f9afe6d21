package app.ui.event;

import androidx.compose.animation.b_2;

/**
 * Holds a reminder count; equality and hash depend on that count alone.
 */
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
        // Builds text like "Block(reminderCount=2)".
        return b_2.x(new StringBuilder("Block(reminderCount="), this.reminderCount, ")");
    }
}
