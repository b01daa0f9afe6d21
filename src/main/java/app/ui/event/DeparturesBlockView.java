/*
 * Result event carrying a departure count; equality and hash use only that count, and an instance
 * can equal only another DeparturesBlockView.
 */
package app.ui.event;

public final class DeparturesBlockView implements ResultEvent {
    public final int departureCount;

    public DeparturesBlockView(int i) {
        this.departureCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeparturesBlockView)) {
            return false;
        }
        return this.departureCount == ((DeparturesBlockView) obj).departureCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.departureCount);
    }

    @Override
    public final String toString() {
        // The text matches BlockDeparture's for the same count, so toString alone cannot tell the
        // two apart.
        return new StringBuilder("Block(departureCount=").append(this.departureCount).append(")").toString();
    }
}
