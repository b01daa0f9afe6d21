/*
 * State published once departures are filtered and sorted, holding the location fix, all
 * transportation types, the selected ones and the resulting clusters. Equality compares the four
 * fields in declaration order with Intrinsics.areEqual, so the lists match by content.
 */
package app.departure;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import location.LocationState;
import location.LocationFix;

public final class DeparturesLoadedState extends BookmarkedConnectionBodyContent {
    public final LocationState location;
    public final List transportationTypes;
    public final List selectedTransportationTypes;
    public final List departureClusters;

    public DeparturesLoadedState(LocationFix locationFix, List transportationTypes, List selectedTransportationTypes, List departureClusters) {
        super();
        // Only the location and the two type lists are null-checked; departureClusters is stored
        // as given.
        Intrinsics.checkNotNullParameter(locationFix, "location");
        Intrinsics.checkNotNullParameter(transportationTypes, "transportationTypes");
        Intrinsics.checkNotNullParameter(selectedTransportationTypes, "selectedTransportationTypes");
        this.location = locationFix;
        this.transportationTypes = transportationTypes;
        this.selectedTransportationTypes = selectedTransportationTypes;
        this.departureClusters = departureClusters;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeparturesLoadedState)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.location, ((DeparturesLoadedState) other).location)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.transportationTypes, ((DeparturesLoadedState) other).transportationTypes)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.selectedTransportationTypes, ((DeparturesLoadedState) other).selectedTransportationTypes)) {
            return false;
        }

        return Intrinsics.areEqual(this.departureClusters, ((DeparturesLoadedState) other).departureClusters);
    }

    public final int hashCode() {
        // Example: field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810; Objects.hashCode
        // yields 0 for a null type list.
        return this.departureClusters.hashCode() + ((((this.location.hashCode() * 31) + java.util.Objects.hashCode(this.transportationTypes)) * 31) + java.util.Objects.hashCode(this.selectedTransportationTypes)) * 31;
    }

    public final String toString() {
        // The text form is labelled Success, not with the class name.
        return "Success(location=" + this.location +
                ", transportationTypes=" + this.transportationTypes +
                ", selectedTransportationTypes=" + this.selectedTransportationTypes +
                ", departureClusters=" + this.departureClusters + ")";
    }
}
