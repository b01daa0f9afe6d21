/*
 * Immutable RouteEvent recording a clicked position and whether the click came via the title;
 * equal only when both fields match.
 */
package app.ui.event;

public final class ClickViaTitle implements RouteEvent {
    public final int position;
    public final boolean viaTitle;

    public ClickViaTitle(int position, boolean viaTitle) {
        this.position = position;
        this.viaTitle = viaTitle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickViaTitle)) {
            return false;
        }
        ClickViaTitle clickViaTitle = (ClickViaTitle) other;
        if (this.position != clickViaTitle.position) {
            return false;
        }
        return this.viaTitle == clickViaTitle.viaTitle;
    }

    public final int hashCode() {
        // Flag hash plus 31 times position: position 4 via the title gives 1231 + 124 = 1355.
        return Boolean.hashCode(this.viaTitle) + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "Click(position=" + this.position + ", viaTitle=" + this.viaTitle + ")";
    }
}
