package app.ticket.purchase;

/**
 * Fare category that is not discountable.
 */
public final class FullFareTicket extends TicketCategory {
    protected FullFareTicket() {
        super(false);
    }
}
