/*
 * Announcement action carrying a departure count; equality and hash use only that count, and an
 * instance can equal only another BlockDeparture.
 */
package app.ui.event;

public final class BlockDeparture implements AnnouncementAction {
    public final int departureCount;

    public BlockDeparture(int i) {
        this.departureCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockDeparture)) {
            return false;
        }
        return this.departureCount == ((BlockDeparture) obj).departureCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.departureCount);
    }

    @Override
    public final String toString() {
        // The text begins with Block rather than the class name, so it matches
        // DeparturesBlockView's output for the same count.
        return new StringBuilder("Block(departureCount=").append(this.departureCount).append(")").toString();
    }
}
