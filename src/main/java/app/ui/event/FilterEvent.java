/*
 * Marker interface under UiEvent; ResetFilterAction, SelectAlert and SelectFilter implement it.
 */
package app.ui.event;

public interface FilterEvent extends UiEvent {
}
