package app.ticket.purchase;

/**
 * Fare category that is also passed false, so it is not discountable either.
 */
public final class ReducedFareTicket extends TicketCategory {
    protected ReducedFareTicket() {
        super(false);
    }
}
