/*
 * Event value carrying a position for a contact entry; equals, hashCode and toString rest only on
 * that int, so two instances with the same position are interchangeable.
 */
package app.ui.event;

public final class ContactItem extends StationBase {
    public final int position;

    public ContactItem(int i) {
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
        if (!(obj instanceof ContactItem)) {
            return false;
        }
        return this.position == ((ContactItem) obj).position;
    }

    @Override
    public final int hashCode() {
        // The hash is the position itself, e.g. position 3 hashes to 3.
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Contact(position=").append(this.position).append(")").toString();
    }
}
