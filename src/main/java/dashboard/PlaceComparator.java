/*
 * Orders Place objects for sorting. Nulls come first, then ordinary places by ascending rank, and
 * favorites that have no coordinate come last.
 */
package dashboard;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;
import app.places.FavoriteBase;

import java.util.Comparator;

public final class PlaceComparator implements Comparator {
    public static final PlaceComparator INSTANCE = new PlaceComparator();

    @Override
    public final int compare(Object o, Object o1) {
        // These casts throw ClassCastException if anything other than a Place, or null, is sorted.
        Place place = (Place) o;
        Place place2 = (Place) o1;
        if (place != null) {
            // A favorite with no coordinate sorts after any non-null place other than another such favorite.
            if (place2 == null || (place.favoriteType instanceof FavoriteBase && place.coordinate == null)) {
                return place2 != null && place2.favoriteType instanceof FavoriteBase && place2.coordinate == null ? 0 : 1;
            }
            if (!(place2.favoriteType instanceof FavoriteBase) || place2.coordinate != null) {
                // Both places are ordinary here, so rank alone decides. For example, ranks 2 and 5
                // give a negative result, so the rank-2 place sorts first.
                return Intrinsics.compare(place.getRank(), place2.getRank());
            }
        }
        // This is reached when place is null, or when place is ordinary and place2 is a favorite
        // without a coordinate. Only two nulls compare equal.
        return place == null && place2 == null ? 0 : -1;
    }
}
