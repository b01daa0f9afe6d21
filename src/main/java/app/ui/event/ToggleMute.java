/*
 * AlarmEvent holding one final mute flag, with equality, hashing and text based on that flag
 * alone.
 */
package app.ui.event;

public final class ToggleMute implements AlarmEvent {
    public final boolean mute;

    public ToggleMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleMute)) return false;
        ToggleMute that = (ToggleMute) o;
        return this.mute == that.mute;
    }

    @Override
    public int hashCode() {
        // Gives 1231 when mute is true and 1237 when it is false.
        return Boolean.hashCode(mute);
    }

    @Override
    public String toString() {
        return "ToggleMute(mute=" + mute + ")";
    }
}
