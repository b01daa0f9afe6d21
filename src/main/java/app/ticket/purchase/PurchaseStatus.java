/*
 * Four distinct shared instances of one field-less status class, named valid, expired, cancelled
 * and unknown.
 */
package app.ticket.purchase;

public final class PurchaseStatus extends TicketStatus {
    public static final PurchaseStatus valid = new PurchaseStatus();
    public static final PurchaseStatus expired = new PurchaseStatus();
    public static final PurchaseStatus cancelled = new PurchaseStatus();
    public static final PurchaseStatus unknown = new PurchaseStatus();
}
