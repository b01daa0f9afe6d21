/*
 * Immutable BlockDestination tying a LocationSource to a position, a favorite count and the
 * search-active flag; equals, hashCode and toString cover all four fields.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import app.places.LocationSource;

public final class BlockLocality implements BlockDestination {
    public final boolean isDestSearchActive;
    public final LocationSource locality;
    public final int favoriteCount;
    public final int position;

    public BlockLocality(LocationSource locality, int position, int favoriteCount, boolean isDestSearchActive) {
        // A null locality throws here, which lets equals and hashCode use it without checks.
        Intrinsics.checkNotNullParameter(locality, "locality");
        this.locality = locality;
        this.position = position;
        this.favoriteCount = favoriteCount;
        this.isDestSearchActive = isDestSearchActive;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockLocality)) {
            return false;
        }
        BlockLocality blockLocality = (BlockLocality) other;
        // Fields are compared in the constructor's order, returning false at the first mismatch.
        if (!Intrinsics.areEqual(this.locality, blockLocality.locality)) {
            return false;
        }
        if (this.position != blockLocality.position) {
            return false;
        }
        if (this.favoriteCount != blockLocality.favoriteCount) {
            return false;
        }
        return this.isDestSearchActive == blockLocality.isDestSearchActive;
    }

    public final int hashCode() {
        // Folds locality, position and count with factor 31, multiplies by 31 again and adds the
        // flag's hash; Objects.hashCode boxes each int, which hashes to its plain value. Locality
        // hash h, position 1, count 2, inactive gives ((31h + 1) * 31 + 2) * 31 + 1237.
        return Boolean.hashCode(this.isDestSearchActive) + ((((this.locality.hashCode() * 31) + java.util.Objects.hashCode(this.position)) * 31) + java.util.Objects.hashCode(this.favoriteCount)) * 31;
    }

    public final String toString() {
        return "Click(locality=" + this.locality + ", position=" + this.position + ", favoriteCount=" + this.favoriteCount + ", isDestSearchActive=" + this.isDestSearchActive + ")";
    }
}
