/*
 * Immutable RouteEvent for an arrow click at a position, carrying a select flag; equals requires
 * both fields to match.
 */
package app.ui.event;

public final class LineDetailsArrowClick implements RouteEvent {
    public final int position;
    public final boolean select;

    public LineDetailsArrowClick(int position, boolean select) {
        this.position = position;
        this.select = select;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineDetailsArrowClick)) {
            return false;
        }
        LineDetailsArrowClick clickSelect2 = (LineDetailsArrowClick) other;
        if (this.position != clickSelect2.position) {
            return false;
        }
        return this.select == clickSelect2.select;
    }

    public final int hashCode() {
        // Select hash plus 31 times position: position 0 unselected gives 1237, position 1
        // selected gives 31 + 1231 = 1262.
        return Boolean.hashCode(this.select) + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "Click(position=" + this.position + ", select=" + this.select + ")";
    }
}
