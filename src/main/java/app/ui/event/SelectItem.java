/*
 * Immutable RouteEvent naming a selected position; equality and hash use that position only.
 */
package app.ui.event;


public final class SelectItem implements RouteEvent {
    public final int position;

    public SelectItem(int position) {
        this.position = position;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SelectItem) && this.position == ((SelectItem) other).position;
    }

    public final int hashCode() {
        // Hash is the position value itself, so position 3 hashes to 3.
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        return new StringBuilder("Click(position=").append(this.position).append(")").toString();
    }
}
