/*
 * Ticket state for a ticket that failed to load. The status is fixed to SyncStatus.ERROR through
 * the base constructor, and the object carries only the ticket id. Equality and hash depend on the
 * id alone, so two errors for the same id are equal.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;

public final class TicketError extends TicketState {
    public final String ticketId;

    public TicketError(String id) {
        super(SyncStatus.ERROR);
        this.ticketId = id;
    }

    @Override
    public boolean equals(Object that) {
        boolean result;
        if (this == that) {
            result = true;
        } else if (!(that instanceof TicketError)) {
            result = false;
        } else {
            TicketError thatState = (TicketError) that;
            result = Intrinsics.areEqual(this.ticketId, thatState.ticketId);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // ticketId must be non-null, because it is hashed directly.
        return this.ticketId.hashCode();
    }

    @Override
    public String toString() {
        return "Error(id=" + this.ticketId + ')';
    }
}
