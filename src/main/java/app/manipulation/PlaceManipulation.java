/*
 * Pairs a Place with a ManipulationType as an immutable value; both are required to be non-null,
 * and equality and hashing use both fields.
 */
package app.manipulation;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceManipulation extends Manipulation {
    public final Place place;
    public final ManipulationType type;

    public PlaceManipulation(Place place, ManipulationType type) {
        super();
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(type, "type");
        this.place = place;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceManipulation)) {
            return false;
        }
        PlaceManipulation other = (PlaceManipulation) obj;
        // The place is compared with its own equals but type with ==, so two types match only when
        // they are the identical instance.
        return Intrinsics.areEqual(this.place, other.place) && this.type == other.type;
    }

    @Override
    public int hashCode() {
        // Computes (placeHash * 31) + typeHash; neither field needs a null guard because the
        // constructor rejects null.
        return (this.place.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "PlaceManipulation(place=" + this.place + ", type=" + this.type + ")";
    }
}
