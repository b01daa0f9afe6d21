/*
 * Immutable LocationClick value wrapping one result count; equality and hashing use only that
 * count, so blocks with equal counts compare equal.
 */
package app.ui.event;


public final class ResultCountBlock implements LocationClick {
    public final int resultCount;

    public ResultCountBlock(int resultCount) {
        this.resultCount = resultCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultCountBlock)) {
            return false;
        }
        return this.resultCount == ((ResultCountBlock) other).resultCount;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, for example 12 hashes to 12.
        return Integer.hashCode(this.resultCount);
    }

    @Override
    public final String toString() {
        // A count of 5 prints as Block(resultCount=5).
        return new StringBuilder("Block(resultCount=").append(this.resultCount).append(")").toString();
    }
}
