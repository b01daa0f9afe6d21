/*
 * BlockEvent holding one final count; equality, hashing and text all depend on that count alone.
 */
package app.ui.event;

public final class BlockCountItem implements BlockEvent {
    public final int count;

    public BlockCountItem(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and a BlockCount with the same count is not equal to this.
        if (!(o instanceof BlockCountItem)) return false;
        BlockCountItem that = (BlockCountItem) o;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "Block(count=" + count + ")";
    }
}
