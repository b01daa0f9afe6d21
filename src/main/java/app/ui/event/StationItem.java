/*
 * Immutable StationBase subtype identified only by its list position, which it exposes through
 * getPosition and uses for equality, hashing and its text form.
 */
package app.ui.event;

public final class StationItem extends StationBase {
    public final int position;

    public StationItem(int position) {
        this.position = position;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationItem)) {
            return false;
        }
        return this.position == ((StationItem) other).position;
    }

    @Override
    public final int hashCode() {
        // The hash equals the position itself.
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // A position of 4 prints as Station(position=4).
        return new StringBuilder("Station(position=").append(this.position).append(")").toString();
    }
}
