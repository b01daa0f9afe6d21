/*
 * Marker interface under UiEvent for TicketClose and TicketRefresh.
 */
package app.ui.event;

public interface TicketCommand extends UiEvent {
}
