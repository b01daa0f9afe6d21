package app.ui.event;

/**
 * Marker type for the events of a location search: my location, the result count, a chosen location.
 */
public interface LocationClick extends UiEvent {
}
