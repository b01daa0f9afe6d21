/*
 * Base for ticket categories, holding one discountable flag fixed at construction.
 */
package app.ticket.purchase;

public abstract class TicketCategory {

    public final boolean discountable;

    public TicketCategory(boolean discountable) {
        this.discountable = discountable;
    }
}
