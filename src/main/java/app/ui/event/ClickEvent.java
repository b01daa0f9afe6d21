/*
 * Member-less marker grouping click events under UiEvent; it declares nothing.
 */
package app.ui.event;

public interface ClickEvent extends UiEvent {
}
