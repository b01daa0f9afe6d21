/*
 * Content state carrying the lines a search returned, compared by list contents.
 */
package analytics;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSuccess extends AnnouncementListContent {
    public final List lines;

    public SearchSuccess(List lines) {
        super();
        Intrinsics.checkNotNullParameter(lines, "lines");
        // The list reference is stored as given, so later changes to that list show through this
        // state.
        this.lines = lines;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSuccess)) {
            return false;
        }
        SearchSuccess searchSuccess = (SearchSuccess) obj;
        // List equality is element-wise and in order, so two results with equal lines in the same
        // order are equal.
        return Intrinsics.areEqual(this.lines, searchSuccess.lines);
    }

    @Override
    public final int hashCode() {
        return this.lines.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuccessSearch(lines=");
        sb.append(this.lines);
        sb.append(')');
        return sb.toString();
    }
}
