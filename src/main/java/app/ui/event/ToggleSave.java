/*
 * Immutable BlockNone2 event carrying a selected flag; equals also requires the other object to be
 * a ToggleSave.
 */
package app.ui.event;

import format.AppendHelper;

public final class ToggleSave implements BlockNone2 {
    public final boolean selected;

    public ToggleSave(boolean selected) {
        this.selected = selected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ToggleSave) && this.selected == ((ToggleSave) other).selected;
    }

    public final int hashCode() {
        // Hash is 1231 when selected and 1237 otherwise.
        return Boolean.hashCode(this.selected);
    }

    public final String toString() {
        return AppendHelper.appendValue(new StringBuilder("Toggle(selected="), this.selected, ")");
    }
}
