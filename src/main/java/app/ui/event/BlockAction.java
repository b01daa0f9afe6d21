/*
 * Marker interface under UiEvent; BlockTitle and ClickTextUrl implement it here.
 */
package app.ui.event;

public interface BlockAction extends UiEvent {
}
