/*
 * Input state for a chosen location. The location is passed to the base class and also kept in
 * locality2, which getLocality, equality, hashing and toString read. resolveText asks the location
 * for its display name in the given context.
 */
package search.state;

import android.content.Context;

import app.places.LocationSource;

import kotlin.jvm.internal.Intrinsics;

public final class LocalitySet extends RouteSearchInputState {
    /**
     * Holds the same object as the base field. The overriding getLocality returns this one.
     */
    public final LocationSource locality2;

    public LocalitySet(LocationSource locality) {
        super(locality);
        Intrinsics.checkNotNullParameter(locality, "locality");
        this.locality2 = locality;
    }

    @Override
    public final String resolveText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name = this.locality2.displayName(context);
        // A missing name becomes an empty string, so display text for this state is never null.
        return name == null ? "" : name;
    }

    @Override
    public final LocationSource getLocality() {
        return this.locality2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalitySet)) {
            return false;
        }
        LocalitySet that = (LocalitySet) other;
        if (!Intrinsics.areEqual(this.locality2, that.locality2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.locality2.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalitySet(locality=" + this.locality2 + ")";
    }
}
