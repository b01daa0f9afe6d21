package de.rendavia.mticket.peer.ticket;

/**
 * Marker type with no methods; callers cast it to the concrete receiver they expect.
 */
public interface TicketCallback {
}
