/*
 * Marker interface under UiEvent for ResultDismiss, ResultError and ResultTransportClick.
 */
package app.ui.event;

public interface ResultEvent extends UiEvent {
}
