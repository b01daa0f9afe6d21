package app.ui.event;

/**
 * Marker type for swap events, placed under error actions.
 */
public interface SwapEvent extends ErrorAction {
}
