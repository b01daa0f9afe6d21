/*
 * Success variant of FavoritesState that carries the list of favorite Place entries. Equality and
 * hash code delegate to the list, so two states whose lists are element-wise equal compare equal.
 */
package app.favorites;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesSuccess extends FavoritesState {
    public final List<Place> favoritePlaces;

    public FavoritesSuccess(List favoritePlaces) {
        super();
        Intrinsics.checkNotNullParameter(favoritePlaces, "favoritePlaces");
        // The list reference is kept as given, so later changes the caller makes to that list show
        // through this state.
        this.favoritePlaces = favoritePlaces;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.favoritePlaces, ((FavoritesSuccess) obj).favoritePlaces);
    }

    public final int hashCode() {
        return this.favoritePlaces.hashCode();
    }

    public final String toString() {
        return "Success(favoritePlaces=" + this.favoritePlaces + ")";
    }
}
