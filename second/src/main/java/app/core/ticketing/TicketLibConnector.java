package app.core.ticketing;

/**
 * The connection to a ticket library of another provider, which registers it with the
 * TicketManager: opens a ticket it knows by its descriptor, or its ticket overview.
 */
public interface TicketLibConnector {

    void openTicket(Object ticketDescriptor);

    /** Shows the library's tickets screen (0: all tickets). */
    void showTickets(int screen);
}
