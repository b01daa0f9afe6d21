/*
 * Error action carrying a frequently-used count; equals, hashCode and toString depend only on that
 * int, and only another BlockFrequent can be equal.
 */
package app.ui.event;

public final class BlockFrequent implements ErrorAction {
    public final int frequentlyUsedCount;

    public BlockFrequent(int i) {
        this.frequentlyUsedCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockFrequent)) {
            return false;
        }
        return this.frequentlyUsedCount == ((BlockFrequent) obj).frequentlyUsedCount;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, e.g. 7 hashes to 7.
        return Integer.hashCode(this.frequentlyUsedCount);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Block(frequentlyUsedCount=").append(this.frequentlyUsedCount).append(")").toString();
    }
}
