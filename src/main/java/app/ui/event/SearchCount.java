/*
 * List item event holding an exact count, an approximate count and a non-null search text. All
 * three fields must match for equality.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

final public class SearchCount implements ListItemEvent {
    public final int countExact;

    public final int countApproximate;

    public final String searchText;

    public SearchCount(int countExact, int countApproximate, String searchText) {
        // Only the text can be null-checked. Both counts are primitives, and any int, including
        // negatives, is accepted.
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        this.countExact = countExact;
        this.countApproximate = countApproximate;
        this.searchText = searchText;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SearchCount)) {
            return false;
        } else {
            SearchCount other = (SearchCount) object;
            if (this.countExact != other.countExact) {
                return false;
            } else if (this.countApproximate != other.countApproximate) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchText, other.searchText)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Objects.hashCode on the boxed count returns the int itself. So counts 2 and 3 give (2 *
        // 31 + 3) * 31 = 2015, plus the text's hash.
        return this.searchText.hashCode() + ((Integer.hashCode(this.countExact) * 31) + java.util.Objects.hashCode(this.countApproximate)) * 31;
    }

    public String toString() {
        return new StringBuilder("Block(countExact=").append(this.countExact).append(", countApproximate=").append(this.countApproximate).append(", searchText=").append(this.searchText).append(")").toString();
    }
}
