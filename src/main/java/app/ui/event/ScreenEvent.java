package app.ui.event;

/**
 * UiEvent subtype for screen events, with no members of its own.
 */
public interface ScreenEvent extends UiEvent {}
