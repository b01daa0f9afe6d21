/*
 * ErrorAction carrying a final departure count; equality, hashing and text use that count alone.
 */
package app.ui.event;

public final class DepartingLines implements ErrorAction {
    public final int departureCount;

    public DepartingLines(int departureCount) {
        this.departureCount = departureCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DepartingLines)) return false;
        DepartingLines that = (DepartingLines) o;
        return this.departureCount == that.departureCount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the count unchanged, so 5 hashes to 5 and a negative count
        // hashes to itself.
        return Integer.hashCode(departureCount);
    }

    @Override
    public String toString() {
        return "DepartingLines(departureCount=" + departureCount + ")";
    }
}
