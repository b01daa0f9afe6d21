package app.ticket.purchase;

/**
 * The login state that the shop's login and logout events set.
 */
public final class FullFareTicket extends TicketCategory {
    public FullFareTicket(boolean discountable) {
        super(discountable);
    }
}
