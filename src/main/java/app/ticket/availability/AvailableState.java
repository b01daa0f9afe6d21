/*
 * State that carries the Place found to be available. equals, hashCode and toString all derive
 * from that one field, so two instances holding equal places compare equal.
 */
package app.ticket.availability;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableState extends ChangeState {

    public final Place place;

    public AvailableState(Place place) {
        this.place = place;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableState)) {
            return false;
        }
        AvailableState availableState = (AvailableState) other;
        // areEqual accepts null on either side, so two states that both hold null places are
        // equal.
        return Intrinsics.areEqual(this.place, availableState.place);
    }

    @Override
    public final int hashCode() {
        return this.place.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(place=" + this.place + ")";
    }
}
