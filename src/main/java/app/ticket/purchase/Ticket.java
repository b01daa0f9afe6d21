/*
 * Immutable value pairing tariff info with a list of regions and a start and a destination place.
 * The constructor rejects a null for each of the four arguments. It throws with the parameter's
 * name, before any field is set, so every stored field is non-null. That is why hashCode can call
 * each field's hashCode without a guard.
 */
package app.ticket.purchase;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Ticket {

    public final TicketInfo ticketInfo;

    /**
     * Untyped list. Equality uses List.equals, so two tickets match only when their regions hold
     * equal elements in the same order.
     */
    public final List regions;

    public final Place start;

    public final Place destination;

    public Ticket(TicketInfo ticketInfo, List regions, Place start, Place destination) {
        Intrinsics.checkNotNullParameter(ticketInfo, "ticketInfo");
        Intrinsics.checkNotNullParameter(regions, "regions");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.ticketInfo = ticketInfo;
        this.regions = regions;
        this.start = start;
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ticket)) {
            return false;
        }
        Ticket ticket = (Ticket) other;
        return Intrinsics.areEqual(this.ticketInfo, ticket.ticketInfo) && Intrinsics.areEqual(this.regions, ticket.regions) && Intrinsics.areEqual(this.start, ticket.start) && Intrinsics.areEqual(this.destination, ticket.destination);
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with the multiply-by-31 chain, in the same field order that equals
        // compares them.
        return (((((this.ticketInfo.hashCode() * 31) + this.regions.hashCode()) * 31) + this.start.hashCode()) * 31) + this.destination.hashCode();
    }

    @Override
    public final String toString() {
        return "Ticket(ticketInfo=" + this.ticketInfo + ", regions=" + this.regions + ", start=" + this.start + ", destination=" + this.destination + ")";
    }
}
