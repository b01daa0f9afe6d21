/*
 * Member-less marker grouping destination-search events such as BlockSearchState and ClickLocality
 * under UiEvent.
 */
package app.ui.event;

public interface BlockDestination extends UiEvent {
}
