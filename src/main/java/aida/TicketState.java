/*
 * Base class storing the SyncStatus that TicketLoading, TicketError and TicketSuccess set in their
 * constructors.
 */
package aida;

public abstract class TicketState {
    public final SyncStatus status;

    public TicketState(SyncStatus status) {
        this.status = status;
    }
}
