/*
 * Immutable BlockNone2 event carrying a selected flag, equal to another ToggleDismiss only when
 * the flags match.
 */
package app.ui.event;

import format.AppendHelper;

public final class ToggleDismiss implements BlockNone2 {
    public final boolean selected;

    public ToggleDismiss(boolean selected) {
        this.selected = selected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ToggleDismiss) && this.selected == ((ToggleDismiss) other).selected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    public final String toString() {
        // Output starts with Toggle(selected=, exactly as ToggleSave and ToggleSelected2 print, so
        // the text alone does not tell these types apart.
        return AppendHelper.appendValue(new StringBuilder("Toggle(selected="), this.selected, ")");
    }
}
