/*
 * AlarmEvent holding one final selected flag, equal to another ToggleSelected only when the flags
 * match.
 */
package app.ui.event;

public final class ToggleSelected implements AlarmEvent {
    public final boolean selected;

    public ToggleSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleSelected)) return false;
        ToggleSelected that = (ToggleSelected) o;
        return this.selected == that.selected;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(selected);
    }

    @Override
    public String toString() {
        return "Toggle(selected=" + selected + ")";
    }
}
