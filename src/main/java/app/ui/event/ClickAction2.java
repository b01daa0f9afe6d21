/*
 * Marker interface under UiEvent, implemented in this package by ItemClick.
 */
package app.ui.event;

public interface ClickAction2 extends UiEvent {
}
