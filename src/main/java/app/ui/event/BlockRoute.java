/*
 * Member-less marker interface extending UiEvent; it declares nothing of its own.
 */
package app.ui.event;

public interface BlockRoute extends UiEvent {
}
