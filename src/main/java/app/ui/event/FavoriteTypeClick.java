/*
 * Immutable FavoriteEvent carrying the chosen FavoriteType, whose own equals and hashCode decide
 * this event's equality.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import app.places.FavoriteType;

public final class FavoriteTypeClick implements FavoriteEvent {
    public final FavoriteType favoriteType;

    public FavoriteTypeClick(FavoriteType favoriteType) {
        // Null is rejected up front, so hashCode can call favoriteType.hashCode without a check.
        Intrinsics.checkNotNullParameter(favoriteType, "favoriteType");
        this.favoriteType = favoriteType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FavoriteTypeClick) && Intrinsics.areEqual(this.favoriteType, ((FavoriteTypeClick) other).favoriteType);
    }

    public final int hashCode() {
        return this.favoriteType.hashCode();
    }

    public final String toString() {
        return "Click(favoriteType=" + this.favoriteType + ")";
    }
}
