/*
 * Marker interface under UiEvent for the Block event classes.
 */
package app.ui.event;

public interface BlockEvent extends UiEvent {
}
