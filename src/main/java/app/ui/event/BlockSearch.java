/*
 * StationClickEvent pairing a result count with a possibly null search query, held in final fields
 * and compared and hashed by both values.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class BlockSearch implements StationClickEvent {
    public final int resultCount;
    public final String searchQuery;

    public BlockSearch(int resultCount, String searchQuery) {
        this.resultCount = resultCount;
        this.searchQuery = searchQuery;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockSearch)) return false;
        BlockSearch that = (BlockSearch) o;
        if (this.resultCount != that.resultCount) return false;
        // Intrinsics.areEqual treats two null queries as equal and otherwise calls equals on this
        // query.
        if (!Intrinsics.areEqual(this.searchQuery, that.searchQuery)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(resultCount);
        // Fields are combined with the factor 31 and a null query adds 0, so resultCount 2 with a
        // null query hashes to 31*2+0 = 62.
        result = 31 * result + (searchQuery == null ? 0 : searchQuery.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Block(resultCount=" + resultCount + ", searchQuery=" + searchQuery + ")";
    }
}
