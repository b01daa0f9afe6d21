package de.rendavia.mticket.model.ticket;

/**
 * A ticket type with one header and a body layout per state (valid, warn, invalid); compact
 * tickets lay their pages under the header without a gap.
 */
public class BodyLayoutTicket extends TicketType {

    private TicketHeader ticketHeader;
    private HeaderLayout ticketBody;
    private HeaderLayout validLayout;
    private HeaderLayout warnLayout;
    private HeaderLayout invalidLayout;
    private boolean compact;

    public TicketHeader getTicketHeader() {
        return ticketHeader;
    }

    public HeaderLayout getTicketBody() {
        return ticketBody;
    }

    public HeaderLayout getValidLayout() {
        return validLayout != null ? validLayout : ticketBody;
    }

    public HeaderLayout getWarnLayout() {
        return warnLayout != null ? warnLayout : getValidLayout();
    }

    public HeaderLayout getInvalidLayout() {
        return invalidLayout != null ? invalidLayout : ticketBody;
    }

    public boolean isCompact() {
        return compact;
    }
}
