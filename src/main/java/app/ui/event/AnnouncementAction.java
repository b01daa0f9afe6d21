package app.ui.event;

/**
 * Marker type grouping the announcement events.
 */
public interface AnnouncementAction extends UiEvent {
}
