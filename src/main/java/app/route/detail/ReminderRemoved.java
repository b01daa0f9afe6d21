/*
 * Dismiss-type event carrying one flag, wasReminderSet. Two events are equal when the flags match.
 */
package app.route.detail;

import format.AppendHelper;

public final class ReminderRemoved extends DefaultDismissAction {
    public final boolean wasReminderSet;

    public ReminderRemoved(boolean wasReminderSet) {
        this.wasReminderSet = wasReminderSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderRemoved)) {
            return false;
        }
        return this.wasReminderSet == ((ReminderRemoved) obj).wasReminderSet;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so exactly two hash values are
        // possible.
        return Boolean.hashCode(this.wasReminderSet);
    }

    @Override
    public final String toString() {
        return AppendHelper.appendValue(new StringBuilder("Removed(wasReminderSet="), this.wasReminderSet, ")");
    }
}
