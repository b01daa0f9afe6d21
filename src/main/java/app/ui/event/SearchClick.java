/*
 * SearchResult event describing a clicked search result by type, number, list position, result
 * count and search text. Equality, hashing and text cover all five final fields.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Search result click; only number is checked for null, and hashCode hashes a null type or
 * searchText as zero.
 */
public final class SearchClick implements SearchResult {
    public final String type;
    public final String number;
    public final int position;
    public final int resultCount;
    public final String searchText;

    /**
     * Parameters come in the order type, position, number, searchText, resultCount, which differs
     * from the field and toString order, so callers must pass arguments in this signature's order.
     */
    public SearchClick(String type, int position, String number, String searchText, int resultCount) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.type = type;
        this.number = number;
        this.position = position;
        this.resultCount = resultCount;
        this.searchText = searchText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchClick)) return false;
        SearchClick that = (SearchClick) o;
        // Each field mismatch returns false at once; the string fields go through
        // Intrinsics.areEqual, so null equals only null.
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, that.number)) {
            return false;
        }
        if (this.position != that.position) return false;
        if (this.resultCount != that.resultCount) return false;
        if (!Intrinsics.areEqual(this.searchText, that.searchText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = type == null ? 0 : type.hashCode();
        // number is hashed directly because the constructor rejects a null number.
        result = 31 * result + number.hashCode();
        result = 31 * result + Integer.hashCode(position);
        result = 31 * result + Integer.hashCode(resultCount);
        result = 31 * result + (searchText == null ? 0 : searchText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Click(type=" + type + ", number=" + number +
                ", position=" + position + ", resultCount=" + resultCount +
                ", searchText=" + searchText + ")";
    }
}
