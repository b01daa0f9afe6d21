/*
 * Field-less FilterAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class TicketDismiss implements FilterAction {
    public static final TicketDismiss INSTANCE = new TicketDismiss();
}
