/*
 * Search outcome wrapping the throwable that ended a search, compared by that throwable.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class SearchError extends SearchOutcome {
    public final Throwable throwable;

    public SearchError(Throwable throwable) {
        super();
        // Null throwables are rejected up front, so hashCode and toString never meet a null field.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchError)) {
            return false;
        }
        SearchError searchError = (SearchError) obj;
        // Unless the throwable's class overrides equals, this is an identity check, so two
        // separately created errors with equal messages differ.
        return Intrinsics.areEqual(this.throwable, searchError.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(throwable=");
        sb.append(this.throwable);
        sb.append(')');
        return sb.toString();
    }
}
