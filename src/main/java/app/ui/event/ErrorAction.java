/*
 * Marker interface under UiEvent; CancelAction, RetryAction, ErrorResult and SwapEvent extend it.
 */
package app.ui.event;

public interface ErrorAction extends UiEvent {
}
