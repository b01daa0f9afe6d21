/*
 * SearchResult event holding search text and a result count in final fields, with value equality
 * over both.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBlock implements SearchResult {
    public final String searchText;
    public final int resultCount;

    /**
     * searchText is not null-checked; hashCode treats null as 0.
     */
    public SearchBlock(String searchText, int resultCount) {
        this.searchText = searchText;
        this.resultCount = resultCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchBlock)) return false;
        SearchBlock that = (SearchBlock) o;
        // Intrinsics.areEqual makes null text equal only to other null text.
        if (!Intrinsics.areEqual(this.searchText, that.searchText)) {
            return false;
        }
        return this.resultCount == that.resultCount;
    }

    @Override
    public int hashCode() {
        int result = searchText == null ? 0 : searchText.hashCode();
        // Null text with 4 results hashes to 31*0+4 = 4.
        result = 31 * result + Integer.hashCode(resultCount);
        return result;
    }

    @Override
    public String toString() {
        return "Block(searchText=" + searchText + ", resultCount=" + resultCount + ")";
    }
}
