package app.ticket.purchase;

/**
 * The login state as the ticket manager reads it from the shop (at its start and when the app
 * goes to the background).
 */
public final class ReducedFareTicket extends TicketCategory {
    public ReducedFareTicket(boolean discountable) {
        super(discountable);
    }
}
