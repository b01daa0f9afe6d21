package de.rendavia.mticket.ticket.header;

import de.rendavia.mticket.model.ticket.HeaderLayout;
import de.rendavia.mticket.model.ticket.TicketHeader2;

/**
 * The header of a TicketData2 ticket in one state: a copy of its header whose layouts are the
 * state's body layout.
 */
public final class TicketHeaderFactory2 {

    private TicketHeaderFactory2() {
    }

    public static TicketHeader2 create(TicketHeader2 header, HeaderLayout body) {
        TicketHeader2 copy = header == null ? new TicketHeader2() : header.copy();
        if (body != null) {
            copy.setStateLayout(body);
        }
        return copy;
    }
}
