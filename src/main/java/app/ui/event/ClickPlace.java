/*
 * Marker click event recording a picked Place with its position, the result count and the search
 * text in effect. Place is required while searchText may be null, and all four fields decide
 * equality and hashing.
 */
package app.ui.event;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import kotlin.jvm.internal.Intrinsics;

public final class ClickPlace implements MarkerEventB {
    public final Place place;
    public final int position;
    public final int resultCount;
    public final String searchText;

    public ClickPlace(Place place2, int i, int i2, String str) {
        // A null place throws here, so hashCode can call place.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(place2, "place");
        this.place = place2;
        this.position = i;
        this.resultCount = i2;
        this.searchText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickPlace)) {
            return false;
        }
        ClickPlace clickPlace = (ClickPlace) obj;
        if (!Intrinsics.areEqual(this.place, clickPlace.place)) {
            return false;
        }
        if (this.position != clickPlace.position) {
            return false;
        }
        if (this.resultCount != clickPlace.resultCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchText, clickPlace.searchText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Place, position and count are folded first, and searchText is added last, counting 0
        // when null. With place hash 0, position 2 and 5 results this gives (2*31+5)*31 = 2077,
        // which stays 2077 for a null text.
        int combineHash = (Integer.hashCode(this.resultCount) + (Integer.hashCode(this.position) + this.place.hashCode() * 31) * 31) * 31;
        String str = this.searchText;
        return combineHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Click(place=" + this.place + ", position=" + this.position + ", resultCount=" + this.resultCount + ", searchText=" + this.searchText + ")";
    }
}
