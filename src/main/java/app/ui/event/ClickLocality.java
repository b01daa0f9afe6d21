/*
 * Destination-search click recording the chosen LocationSource, its position, the result count and
 * whether destination search was active. All four fields take part in equals and hashCode, so the
 * same locality at another position is a different event.
 */
package app.ui.event;

import app.places.LocationSource;
import kotlin.jvm.internal.Intrinsics;

public final class ClickLocality implements BlockDestination {
    public final boolean isDestSearchActive;
    public final LocationSource locality;
    public final int position;
    public final int resultCount;

    public ClickLocality(LocationSource locationSource, int i, int i2, boolean z) {
        // A null locality throws at once, which lets hashCode call locality.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(locationSource, "locality");
        this.locality = locationSource;
        this.position = i;
        this.resultCount = i2;
        this.isDestSearchActive = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickLocality)) {
            return false;
        }
        ClickLocality clickLocality = (ClickLocality) obj;
        if (!Intrinsics.areEqual(this.locality, clickLocality.locality)) {
            return false;
        }
        if (this.position != clickLocality.position) {
            return false;
        }
        if (this.resultCount != clickLocality.resultCount) {
            return false;
        }
        if (this.isDestSearchActive == clickLocality.isDestSearchActive) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields fold in as ((locality*31 + position)*31 + resultCount)*31 + flag hash; with
        // locality hash 0, position 1, 2 results and false this gives (31+2)*31 + 1237 = 2260.
        return Boolean.hashCode(this.isDestSearchActive) + (Integer.hashCode(this.resultCount) + (Integer.hashCode(this.position) + this.locality.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Click(locality=" + this.locality + ", position=" + this.position + ", resultCount=" + this.resultCount + ", isDestSearchActive=" + this.isDestSearchActive + ")";
    }
}
