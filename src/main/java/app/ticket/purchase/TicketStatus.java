package app.ticket.purchase;

/**
 * The state of a purchased ticket in the ticket list: pending while its download runs, else one of
 * the PurchaseStatus values.
 */
public abstract class TicketStatus {
}
