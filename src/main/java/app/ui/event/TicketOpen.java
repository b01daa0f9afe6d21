/*
 * Field-less FilterAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class TicketOpen implements FilterAction {
    public static final TicketOpen INSTANCE = new TicketOpen();
}
