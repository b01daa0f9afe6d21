/*
 * Immutable BlockDestination holding whether destination search is active and a favorite count,
 * with equality over both fields.
 */
package app.ui.event;

public final class BlockDestSearch implements BlockDestination {
    public final int favoriteCount;
    public final boolean isDestSearchActive;

    public BlockDestSearch(boolean isDestSearchActive, int favoriteCount) {
        this.isDestSearchActive = isDestSearchActive;
        this.favoriteCount = favoriteCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockDestSearch)) {
            return false;
        }
        BlockDestSearch blockDestSearch = (BlockDestSearch) other;
        if (this.isDestSearchActive != blockDestSearch.isDestSearchActive) {
            return false;
        }
        return this.favoriteCount == blockDestSearch.favoriteCount;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; that is multiplied by 31 and
        // added to the count, so active with 3 favorites yields 38161 + 3 = 38164.
        return Integer.hashCode(this.favoriteCount) + (Boolean.hashCode(this.isDestSearchActive) * 31);
    }

    public final String toString() {
        return "Block(isDestSearchActive=" + this.isDestSearchActive + ", favoriteCount=" + this.favoriteCount + ")";
    }
}
