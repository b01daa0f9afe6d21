/*
 * Address resolution state holding several localities with addresses. Equality, hash and text form
 * all delegate to the list, so two states with equal lists in the same order are equal.
 */
package app.address;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.places.LocationSource;

public final class MultipleLocalities extends AddressResolutionState {
    public final List<LocationSource> localitiesWithAddress;

    /**
     * Stored by reference without a null check, so later changes to the list show through this
     * state.
     */
    public MultipleLocalities(ArrayList<LocationSource> list) {
        this.localitiesWithAddress = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MultipleLocalities) && Intrinsics.areEqual(this.localitiesWithAddress, ((MultipleLocalities) obj).localitiesWithAddress);
    }

    public int hashCode() {
        return this.localitiesWithAddress.hashCode();
    }

    public String toString() {
        return "Multiple(localitiesWithAddress=" + this.localitiesWithAddress + ')';
    }
}
