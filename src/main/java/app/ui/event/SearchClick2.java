/*
 * List item event pairing an int position with a non-null search text, compared field by field.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

final public class SearchClick2 implements ListItemEvent {
    public final int position;

    public final String searchText;

    public SearchClick2(int position, String searchText) {
        // Only searchText is null-checked, because position is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        this.position = position;
        this.searchText = searchText;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SearchClick2)) {
            return false;
        } else {
            SearchClick2 other = (SearchClick2) object;
            if (this.position != other.position) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchText, other.searchText)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Position 2 adds 62 to the text's String hash. The same text at two different positions
        // never gives the same hash, because multiplying by the odd number 31 keeps distinct ints
        // distinct.
        return this.searchText.hashCode() + Integer.hashCode(this.position) * 31;
    }

    public String toString() {
        return "Click(position=" + this.position + ", searchText=" + this.searchText + ")";
    }
}
