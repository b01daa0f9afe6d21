/*
 * Marker interface under UiEvent; TicketPurchase implements it.
 */
package app.ui.event;

public interface TicketPurchaseAction extends UiEvent {
}
