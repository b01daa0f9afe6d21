/*
 * Marker interface under UiEvent, implemented by the Toggle event classes.
 */
package app.ui.event;

public interface AlarmEvent extends UiEvent {
}
