/*
 * Input state for free text. It passes no location to the base class. resolveText returns the
 * stored query unchanged and uses the context only for its null check. Equality, hashing and
 * toString depend only on the query.
 */
package search.state;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TextQuery extends RouteSearchInputState {
    public final String query;

    public TextQuery(String query) {
        // No location goes to the base class, so getLocality returns null for this state.
        super(null);
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public final String resolveText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextQuery)) {
            return false;
        }
        TextQuery that = (TextQuery) other;
        if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextQuery(query=").append(this.query).append(")").toString();
    }

    public TextQuery() {
        // Starts from an empty query, which resolveText returns as is.
        this("");
    }
}
