/*
 * Value object for one location click in a search result list, equal to another only when
 * position, count and location all match, so it can be compared like a data class.
 */
package app.ui.event;

import app.places.LocationSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a location of a search result list: its position, the number of results and the chosen
 * place or contact.
 */
public final class LocationSelected implements LocationClick {
    public final int position;
    public final int count;
    public final LocationSource location;

    public LocationSelected(int position, int count, LocationSource location) {
        this.position = position;
        this.count = count;
        this.location = location;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationSelected)) {
            return false;
        }
        LocationSelected that = (LocationSelected) other;
        // Location is compared with Intrinsics.areEqual, which accepts null on either side.
        return this.position == that.position && this.count == that.count && Intrinsics.areEqual(this.location, that.location);
    }

    @Override
    public final int hashCode() {
        // Folds fields with 31 in equals order: position 2 and count 5 give (2*31+5)*31 = 2077,
        // plus the location's hash; a null location throws here.
        return (((Integer.hashCode(this.position) * 31) + Integer.hashCode(this.count)) * 31) + this.location.hashCode();
    }

    @Override
    public final String toString() {
        return "LocationSelected(position=" + this.position + ", count=" + this.count + ", location=" + this.location + ")";
    }
}
