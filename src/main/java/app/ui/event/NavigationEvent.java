package app.ui.event;

/**
 * Marker for UI events that represent navigation; it declares no members.
 */
public interface NavigationEvent extends UiEvent {
}
