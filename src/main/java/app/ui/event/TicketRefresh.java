/*
 * Field-less TicketCommand with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class TicketRefresh implements TicketCommand {
    public static final TicketRefresh INSTANCE = new TicketRefresh();
}
