/*
 * Value that pairs a center coordinate with a length in meters. Equality, hashing and the text
 * form are all built from both fields.
 */
package app.routing.model;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import kotlin.jvm.internal.Intrinsics;

public final class PathInfo {

    public final Coordinate center;

    public final int lengthInMeter;

    public PathInfo(Coordinate coordinate, int lengthInMeter) {
        this.center = coordinate;
        this.lengthInMeter = lengthInMeter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathInfo)) {
            return false;
        }
        PathInfo other = (PathInfo) obj;
        // Intrinsics.areEqual lets a null center equal another null center.
        return Intrinsics.areEqual(this.center, other.center) && this.lengthInMeter == other.lengthInMeter;
    }

    public final int hashCode() {
        Coordinate coordinate = this.center;
        // A null center hashes as 0, so a null center with length 120 gives 120. Otherwise the
        // result is the center's hash times 31 plus the length.
        return Integer.hashCode(this.lengthInMeter) + (coordinate == null ? 0 : coordinate.hashCode()) * 31;
    }

    public final String toString() {
        return "PathInfo(center=" + this.center + ", lengthInMeter=" + this.lengthInMeter + ")";
    }
}
