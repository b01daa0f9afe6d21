package app.ui.event;

/**
 * Marker type grouping the toggle events.
 */
public interface ToggleAction extends UiEvent {
}
