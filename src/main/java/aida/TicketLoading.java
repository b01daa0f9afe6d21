/*
 * Ticket state for a ticket that is still loading. The status is fixed to SyncStatus.LOADING in
 * the base constructor, and the object stores only the ticket id. Equality and hash use just that
 * id, so an instance equals only another TicketLoading with the same id.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;

public final class TicketLoading extends TicketState {
    public final String ticketId;

    public TicketLoading(String id) {
        super(SyncStatus.LOADING);
        this.ticketId = id;
    }

    @Override
    public boolean equals(Object that) {
        boolean result;
        if (this == that) {
            result = true;
        } else if (!(that instanceof TicketLoading)) {
            result = false;
        } else {
            TicketLoading thatState = (TicketLoading) that;
            result = Intrinsics.areEqual(this.ticketId, thatState.ticketId);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // ticketId is hashed directly, so it must be non-null.
        return this.ticketId.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(id=" + this.ticketId + ')';
    }
}
