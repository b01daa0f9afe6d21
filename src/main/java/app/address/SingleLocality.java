/*
 * Address resolution state holding exactly one locality with its address. The constructor rejects
 * null, and equality, hash and text form all delegate to that locality.
 */
package app.address;

import kotlin.jvm.internal.Intrinsics;

import app.places.LocationSource;

public final class SingleLocality extends AddressResolutionState {
    public final LocationSource localityWithAddress;

    public SingleLocality(LocationSource locationSource) {
        Intrinsics.checkNotNullParameter(locationSource, "localityWithAddress");
        this.localityWithAddress = locationSource;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SingleLocality) && Intrinsics.areEqual(this.localityWithAddress, ((SingleLocality) obj).localityWithAddress);
    }

    /**
     * Because the constructor rejects null, the field is never null and hashCode needs no guard.
     */
    public int hashCode() {
        return this.localityWithAddress.hashCode();
    }

    public String toString() {
        return "Single(localityWithAddress=" + this.localityWithAddress + ')';
    }
}
