/*
 * Event value carrying a position for an address entry; equals, hashCode and toString all rest on
 * that single int, so two instances with the same position are interchangeable.
 */
package app.ui.event;

public final class AddressItem extends StationBase {
    public final int position;

    public AddressItem(int i) {
        this.position = i;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressItem)) {
            return false;
        }
        return this.position == ((AddressItem) obj).position;
    }

    @Override
    public final int hashCode() {
        // The hash is the position itself, e.g. position 4 hashes to 4.
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Address(position=").append(this.position).append(")").toString();
    }
}
