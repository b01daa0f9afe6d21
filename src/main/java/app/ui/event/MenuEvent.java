package app.ui.event;

/**
 * UiEvent subtype for menu events; it declares no methods.
 */
public interface MenuEvent extends UiEvent {
}
