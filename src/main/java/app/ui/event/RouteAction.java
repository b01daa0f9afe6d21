/*
 * Member-less marker interface extending UiEvent; it declares nothing.
 */
package app.ui.event;

public interface RouteAction extends UiEvent {
}
