package app.ui.event;

/**
 * An event a screen reports to analytics; the trackers pick the logged name from its subtype.
 */
public interface UiEvent {
}
