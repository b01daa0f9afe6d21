/*
 * Member-less marker under UiEvent, implemented by NoOpAction and NoOpCommand.
 */
package app.ui.event;

public interface NoOpRoute extends UiEvent {
}
