/*
 * A resolved current fix holding an accuracy, an optional Place, a Coordinate and a flag that says
 * whether it lies close to the last known location. ProximityFilter rebuilds instances with the
 * flag set to true when the fix falls inside the configured distance. Equality, hash and text form
 * cover all four fields.
 */
package location;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentLocation extends LocationFix {
    public final float accuracy;
    public final Coordinate coordinate;
    /**
     * Only the constructor sets this final flag, so changing it needs a new instance, as
     * ProximityFilter builds.
     */
    public final boolean isInCloseProximityOfLastKnownLocation;
    public final Place place;

    public CurrentLocation(float accuracy, Place place, Coordinate coordinate, boolean isInCloseProximityOfLastKnownLocation) {
        super();
        this.accuracy = accuracy;
        this.place = place;
        this.coordinate = coordinate;
        this.isInCloseProximityOfLastKnownLocation = isInCloseProximityOfLastKnownLocation;
    }

    @Override
    public float getAccuracy() {
        return this.accuracy;
    }

    @Override
    public Coordinate getCoordinate() {
        return this.coordinate;
    }

    @Override
    public Place getPlace() {
        return this.place;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentLocation)) {
            return false;
        }
        CurrentLocation currentLocation = (CurrentLocation) obj;
        // Intrinsics.areEqual is null-safe, so two locations with null places compare equal when
        // the rest matches; Float.compare treats NaN accuracies as equal.
        return Float.compare(this.accuracy, currentLocation.accuracy) == 0 && Intrinsics.areEqual(this.place, currentLocation.place) && Intrinsics.areEqual(this.coordinate, currentLocation.coordinate) && this.isInCloseProximityOfLastKnownLocation == currentLocation.isInCloseProximityOfLastKnownLocation;
    }

    @Override
    public int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.accuracy);
        Place place = this.place;
        // A null place hashes as 0; the coordinate is hashed directly and so is expected to be
        // non-null.
        return (((((floatToIntBits * 31) + (place == null ? 0 : place.hashCode())) * 31) + this.coordinate.hashCode()) * 31) + Boolean.hashCode(this.isInCloseProximityOfLastKnownLocation);
    }

    @Override
    public String toString() {
        return "CurrentLocation(accuracy=" + this.accuracy + ", place=" + this.place + ", coordinate=" + this.coordinate + ", isInCloseProximityOfLastKnownLocation=" + this.isInCloseProximityOfLastKnownLocation + ')';
    }
}
