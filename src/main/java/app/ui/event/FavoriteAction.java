/*
 * Favorite event carrying one non-null FavoriteType, compared and hashed by that value alone.
 */
package app.ui.event;

import app.places.FavoriteType;
import kotlin.jvm.internal.Intrinsics;

final public class FavoriteAction implements FavoriteEvent {
    public final FavoriteType favoriteType;

    public FavoriteAction(FavoriteType favoriteType) {
        // Null is rejected here with an exception, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(favoriteType, "favoriteType");
        this.favoriteType = favoriteType;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FavoriteAction)) {
            return false;
        } else {
            FavoriteAction other = (FavoriteAction) object;
            // Delegates to FavoriteType's own equals, so the event's equality follows that type's
            // definition.
            if (!Intrinsics.areEqual(this.favoriteType, other.favoriteType)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.favoriteType.hashCode();
    }

    public String toString() {
        return "Click(favoriteType=" + this.favoriteType + ")";
    }
}
