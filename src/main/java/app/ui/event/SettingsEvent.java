package app.ui.event;

/**
 * Marker for settings events; it extends UiEvent and adds nothing else.
 */
public interface SettingsEvent extends UiEvent {
}
