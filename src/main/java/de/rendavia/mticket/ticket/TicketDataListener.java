package de.rendavia.mticket.ticket;

import de.rendavia.mticket.model.ticket.TicketData;

/**
 * TicketDataListener can be notified after ticketdata has been loaded.
 */
public interface TicketDataListener {
    /**
     * ticketData can be null when the ticket was not found.
     */
    public void onTicketLoaded(TicketData ticketData);
}
