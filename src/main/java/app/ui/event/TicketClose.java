/*
 * Field-less TicketCommand with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class TicketClose implements TicketCommand {
    public static final TicketClose INSTANCE = new TicketClose();
}
