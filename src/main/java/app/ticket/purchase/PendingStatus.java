/*
 * Single shared ticket status, reached through INSTANCE, with no fields.
 */
package app.ticket.purchase;

public final class PendingStatus extends TicketStatus {
    public static final PendingStatus INSTANCE = new PendingStatus();
}
