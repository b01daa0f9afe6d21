package app.ui.event;

/**
 * UiEvent subtype grouping toggle events, with no methods.
 */
public interface ToggleEvent extends UiEvent {
}
