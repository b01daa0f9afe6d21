/*
 * StationClickEvent recording a favorite click by list position, station name and FavoriteType in
 * final fields. Equality and hashing cover all three fields. The text form lists the same three
 * values.
 */
package app.ui.event;

import app.places.FavoriteType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Favorite click at a list position; favoriteType and stationName may be null.
 */
public final class ClickFavorite implements StationClickEvent {
    public final int position;
    public final String stationName;
    public final FavoriteType favoriteType;

    public ClickFavorite(int position, String stationName, FavoriteType favoriteType) {
        this.position = position;
        this.stationName = stationName;
        this.favoriteType = favoriteType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickFavorite)) return false;
        ClickFavorite that = (ClickFavorite) o;
        // Any mismatch returns false at once; the two reference fields go through
        // Intrinsics.areEqual, so a null value matches only another null.
        if (this.position != that.position) return false;
        if (!Intrinsics.areEqual(this.stationName, that.stationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteType, that.favoriteType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(position);
        result = 31 * result + (stationName == null ? 0 : stationName.hashCode());
        // The hash chains position, name and type with 31; position 1 with a null name and a null
        // type gives (31*1+0)*31+0 = 961.
        result = 31 * result + (favoriteType == null ? 0 : favoriteType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Click(position=" + position + ", stationName=" + stationName + ", favoriteType=" + favoriteType + ")";
    }
}
