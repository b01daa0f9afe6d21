/*
 * Destination-search event holding whether the search is active and how many results it has. Both
 * fields take part in equality and hashing, so a change to either one gives a different value.
 */
package app.ui.event;

public final class BlockSearchState implements BlockDestination {
    public final boolean isDestSearchActive;
    public final int resultCount;

    public BlockSearchState(boolean z, int i) {
        this.isDestSearchActive = z;
        this.resultCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockSearchState)) {
            return false;
        }
        BlockSearchState blockSearchState = (BlockSearchState) obj;
        if (this.isDestSearchActive == blockSearchState.isDestSearchActive) {
            return this.resultCount == blockSearchState.resultCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag hash is multiplied by 31 and the count is added: true with 3 results gives
        // 1231*31+3 = 38164.
        int hashCode = Boolean.hashCode(this.isDestSearchActive) * 31;
        return Integer.hashCode(this.resultCount) + hashCode;
    }

    @Override
    public final String toString() {
        return "Block(isDestSearchActive=" + this.isDestSearchActive + ", resultCount=" + this.resultCount + ")";
    }
}
