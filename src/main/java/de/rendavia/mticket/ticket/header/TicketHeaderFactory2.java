package de.rendavia.mticket.ticket.header;

import de.rendavia.mticket.model.ticket.HeaderLayout;
import de.rendavia.mticket.model.ticket.TicketHeader;

/**
 * The header of a BodyLayoutTicket ticket in one state: a copy of its header whose layouts are the
 * state's body layout.
 */
public final class TicketHeaderFactory2 {

    private TicketHeaderFactory2() {
    }

    public static TicketHeader create(TicketHeader header, HeaderLayout body) {
        TicketHeader copy = header == null ? new TicketHeader() : header.copy();
        if (body != null) {
            copy.setStateLayout(body);
        }
        return copy;
    }
}
