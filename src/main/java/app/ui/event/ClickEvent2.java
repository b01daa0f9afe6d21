package app.ui.event;

/**
 * Marker type for the click events of setting a favourite place (place set, set later).
 */
public interface ClickEvent2 extends UiEvent {
}
