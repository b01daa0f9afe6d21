/*
 * Immutable ToggleAction value holding one alarm count; equality, hash and text form all derive
 * from that count alone, so two blocks with the same count are interchangeable as map or set keys.
 */
package app.ui.event;


public final class AlarmCountBlock implements ToggleAction {
    public final int alarmCount;

    public AlarmCountBlock(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlarmCountBlock)) {
            return false;
        }
        return this.alarmCount == ((AlarmCountBlock) other).alarmCount;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, for example a count of 3 hashes to 3.
        return Integer.hashCode(this.alarmCount);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Block(alarmCount=").append(this.alarmCount).append(")").toString();
    }
}
