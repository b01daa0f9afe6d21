/*
 * Immutable ErrorAction wrapping a list of favorites; equality and hashing delegate to the list
 * itself.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class FavoritesBlock implements ErrorAction {
    public final List favorites;

    public FavoritesBlock(List favorites) {
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        // Stores the caller's list reference directly rather than a copy.
        this.favorites = favorites;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FavoritesBlock) && Intrinsics.areEqual(this.favorites, ((FavoritesBlock) other).favorites);
    }

    public final int hashCode() {
        return this.favorites.hashCode();
    }

    public final String toString() {
        return "Block(favorites=" + this.favorites + ")";
    }
}
