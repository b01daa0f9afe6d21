/*
 * Immutable BlockEvent carrying one int count, with value equality, so two events with the same
 * count compare and hash alike.
 */
package app.ui.event;

public final class BlockCount implements BlockEvent {
    public final int count;

    public BlockCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockCount)) return false;
        BlockCount that = (BlockCount) o;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the count itself, so count 3 hashes to 3.
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "Block(count=" + count + ")";
    }
}
