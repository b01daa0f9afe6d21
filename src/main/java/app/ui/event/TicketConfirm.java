/*
 * Field-less FilterAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class TicketConfirm implements FilterAction {
    public static final TicketConfirm INSTANCE = new TicketConfirm();
}
