/*
 * Marker interface under UiEvent for ClickBack, ClickOption and ClickSelect.
 */
package app.ui.event;

public interface ClickAction extends UiEvent {
}
