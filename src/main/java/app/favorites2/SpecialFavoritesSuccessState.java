/*
 * Success outcome of a special-favorites load, carrying a list of Place entries; two instances are
 * equal when their lists are equal, and toString prints Success(specialFavorites=...) using the
 * list's own text form.
 */
package app.favorites2;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialFavoritesSuccessState extends SpecialFavoritesState {
    public final List<Place> specialFavorites;

    /**
     * The parameter is a raw List, so the compiler does not check its element type; callers must
     * pass Place items, because the field is read as List<Place>.
     */
    public SpecialFavoritesSuccessState(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "specialFavorites");
        specialFavorites = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialFavoritesSuccessState)) {
            return false;
        }
        obj = (SpecialFavoritesSuccessState)obj;
        return Intrinsics.areEqual(specialFavorites, ((SpecialFavoritesSuccessState) (obj)).specialFavorites);
    }

    @Override
    public final int hashCode() {
        // Uses the list's hashCode, which depends on element order and on each Place's hash.
        return specialFavorites.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("Success(specialFavorites=");
        stringbuilder.append(specialFavorites);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
